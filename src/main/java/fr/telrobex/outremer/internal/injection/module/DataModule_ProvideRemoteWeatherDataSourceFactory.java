/*
 * Hands Dagger a RemoteWeatherDataSource by passing a RemoteWeatherDataSourceImpl through
 * DataModule.provideRemoteWeatherDataSource. get() resolves the implementation from its provider
 * and delegates to the static provideRemoteWeatherDataSource, which calls the module and rejects
 * null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.weather.datasource.remote.RemoteWeatherDataSource;
import fr.telrobex.data.weather.datasource.remote.RemoteWeatherDataSourceImpl;

import javax.inject.Provider;

public final class DataModule_ProvideRemoteWeatherDataSourceFactory
    implements Factory<RemoteWeatherDataSource> {
  private final DataModule module;

  /**
   * Stored unresolved. Every get() asks it again, and this class keeps no copy of what it returns.
   */
  private final Provider<RemoteWeatherDataSourceImpl> remoteWeatherDataSourceImplProvider;

  public DataModule_ProvideRemoteWeatherDataSourceFactory(
      DataModule module,
      Provider<RemoteWeatherDataSourceImpl> remoteWeatherDataSourceImplProvider) {
    this.module = module;
    this.remoteWeatherDataSourceImplProvider = remoteWeatherDataSourceImplProvider;
  }

  @Override
  public RemoteWeatherDataSource get() {
    return provideRemoteWeatherDataSource(module, remoteWeatherDataSourceImplProvider.get());
  }

  public static DataModule_ProvideRemoteWeatherDataSourceFactory create(
      DataModule module,
      Provider<RemoteWeatherDataSourceImpl> remoteWeatherDataSourceImplProvider) {
    return new DataModule_ProvideRemoteWeatherDataSourceFactory(module, remoteWeatherDataSourceImplProvider);
  }

  public static RemoteWeatherDataSource provideRemoteWeatherDataSource(
      DataModule instance,
      RemoteWeatherDataSourceImpl remoteWeatherDataSourceImpl) {
    // A null data source from the module is turned into a NullPointerException here rather than
    // being handed to whoever requested it.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteWeatherDataSource(remoteWeatherDataSourceImpl));
  }
}
