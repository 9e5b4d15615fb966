/*
 * Creates LocalWeatherDataSourceImpl objects for Dagger, giving each one the Android
 * SharedPreferences returned by the stored provider. get() reads the provider at call time and
 * delegates to newInstance. newInstance also accepts a SharedPreferences object directly.
 */
package fr.telrobex.data.weather.datasource.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LocalWeatherDataSourceImpl_Factory implements Factory<LocalWeatherDataSourceImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocalWeatherDataSourceImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalWeatherDataSourceImpl get() {
    // Each call yields a new data source. Which preferences store it reads depends on what the
    // provider supplies.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static LocalWeatherDataSourceImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocalWeatherDataSourceImpl_Factory(sharedPreferencesProvider);
  }

  public static LocalWeatherDataSourceImpl newInstance(SharedPreferences sharedPreferences) {
    return new LocalWeatherDataSourceImpl(sharedPreferences);
  }
}
