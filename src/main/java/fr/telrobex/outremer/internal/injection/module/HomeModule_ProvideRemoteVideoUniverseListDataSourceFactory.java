/*
 * Exposes RemoteVideoUniverseListDataSource to Dagger from the
 * RemoteVideoUniverseListDataSourceImpl behind remoteVideoUniverseListDataSourceProvider,
 * converted by HomeModule.provideRemoteVideoUniverseListDataSource. The module and provider are
 * stored once. Every get() resolves the implementation, then the static helper calls the module
 * and null-checks its result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.videouniverse.datasource.remote.RemoteVideoUniverseListDataSource;
import fr.telrobex.data.videouniverse.datasource.remote.RemoteVideoUniverseListDataSourceImpl;

import javax.inject.Provider;

public final class HomeModule_ProvideRemoteVideoUniverseListDataSourceFactory implements Factory<RemoteVideoUniverseListDataSource> {
  private final HomeModule module;

  private final Provider<RemoteVideoUniverseListDataSourceImpl> remoteVideoUniverseListDataSourceProvider;

  public HomeModule_ProvideRemoteVideoUniverseListDataSourceFactory(HomeModule module,
      Provider<RemoteVideoUniverseListDataSourceImpl> remoteVideoUniverseListDataSourceProvider) {
    this.module = module;
    this.remoteVideoUniverseListDataSourceProvider = remoteVideoUniverseListDataSourceProvider;
  }

  @Override
  public RemoteVideoUniverseListDataSource get() {
    // Resolution happens on each call with nothing cached in this factory, so instance sharing
    // rests on the provider's scope.
    return provideRemoteVideoUniverseListDataSource(module, remoteVideoUniverseListDataSourceProvider.get());
  }

  public static HomeModule_ProvideRemoteVideoUniverseListDataSourceFactory create(
      HomeModule module,
      Provider<RemoteVideoUniverseListDataSourceImpl> remoteVideoUniverseListDataSourceProvider) {
    return new HomeModule_ProvideRemoteVideoUniverseListDataSourceFactory(module, remoteVideoUniverseListDataSourceProvider);
  }

  public static RemoteVideoUniverseListDataSource provideRemoteVideoUniverseListDataSource(
      HomeModule instance, RemoteVideoUniverseListDataSourceImpl remoteVideoUniverseListDataSource) {
    // A null return from the module is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteVideoUniverseListDataSource(remoteVideoUniverseListDataSource));
  }
}
