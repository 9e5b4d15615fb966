/*
 * Builds the WeatherApi binding: get() pulls a RetrofitFactory and an OkHttpClient.Builder from
 * their providers and lets DataModule.provideWeatherApi combine them, failing fast if that yields
 * null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.weather.api.WeatherApi;
import fr.telrobex.outremer.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideWeatherApiFactory implements Factory<WeatherApi> {
  private final DataModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  /**
   * A builder rather than a finished client is handed to the module method, and that method
   * decides what is configured on it.
   */
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public DataModule_ProvideWeatherApiFactory(DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public WeatherApi get() {
    // Both providers are queried on each call, the RetrofitFactory one first, and the module
    // method runs again every time.
    return provideWeatherApi(module, retrofitFactoryProvider.get(), okHttpBuilderProvider.get());
  }

  public static DataModule_ProvideWeatherApiFactory create(DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new DataModule_ProvideWeatherApiFactory(module, retrofitFactoryProvider, okHttpBuilderProvider);
  }

  public static WeatherApi provideWeatherApi(DataModule module, RetrofitFactory retrofitFactory,
      OkHttpClient.Builder okHttpBuilder) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideWeatherApi(retrofitFactory, okHttpBuilder));
  }
}
