/*
 * Builds WeatherRepositoryImpl objects for Dagger from a remote and a local weather data source,
 * each reached through its own stored provider. The constructor and create() only record the
 * providers, and nothing is resolved until get() runs. Each get() call then constructs a new
 * repository through newInstance(), which can also be called directly with ready-made data
 * sources.
 */
package fr.telrobex.data.weather.repository;

import dagger.internal.Factory;

import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSource;
import fr.telrobex.data.weather.datasource.remote.RemoteWeatherDataSource;

import javax.inject.Provider;

public final class WeatherRepositoryImpl_Factory implements Factory<WeatherRepositoryImpl> {
  private final Provider<RemoteWeatherDataSource> remoteWeatherDataSourceProvider;

  private final Provider<LocalWeatherDataSource> localWeatherDataSourceProvider;

  public WeatherRepositoryImpl_Factory(
      Provider<RemoteWeatherDataSource> remoteWeatherDataSourceProvider,
      Provider<LocalWeatherDataSource> localWeatherDataSourceProvider) {
    this.remoteWeatherDataSourceProvider = remoteWeatherDataSourceProvider;
    this.localWeatherDataSourceProvider = localWeatherDataSourceProvider;
  }

  @Override
  public WeatherRepositoryImpl get() {
    // Java evaluates arguments left to right, so the remote provider is asked before the local
    // one. A null provider is stored without a check and only throws a NullPointerException here.
    return newInstance(
        remoteWeatherDataSourceProvider.get(), localWeatherDataSourceProvider.get());
  }

  public static WeatherRepositoryImpl_Factory create(
      Provider<RemoteWeatherDataSource> remoteWeatherDataSourceProvider,
      Provider<LocalWeatherDataSource> localWeatherDataSourceProvider) {
    return new WeatherRepositoryImpl_Factory(
        remoteWeatherDataSourceProvider, localWeatherDataSourceProvider);
  }

  public static WeatherRepositoryImpl newInstance(
      RemoteWeatherDataSource remoteWeatherDataSource,
      LocalWeatherDataSource localWeatherDataSource) {
    return new WeatherRepositoryImpl(remoteWeatherDataSource, localWeatherDataSource);
  }
}
