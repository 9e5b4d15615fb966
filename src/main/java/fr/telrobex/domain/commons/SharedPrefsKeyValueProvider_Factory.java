/*
 * Creates SharedPrefsKeyValueProvider objects around an Android SharedPreferences instance taken
 * from a stored provider. get() resolves that provider each time and passes the preferences to
 * newInstance(). Every call yields a new wrapper, while whether the preferences object is shared
 * depends on its own binding.
 */
package fr.telrobex.domain.commons;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsKeyValueProvider_Factory implements Factory<SharedPrefsKeyValueProvider> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPrefsKeyValueProvider_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPrefsKeyValueProvider get() {
    return newInstance(preferencesProvider.get());
  }

  public static SharedPrefsKeyValueProvider_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new SharedPrefsKeyValueProvider_Factory(preferencesProvider);
  }

  public static SharedPrefsKeyValueProvider newInstance(SharedPreferences preferences) {
    return new SharedPrefsKeyValueProvider(preferences);
  }
}
