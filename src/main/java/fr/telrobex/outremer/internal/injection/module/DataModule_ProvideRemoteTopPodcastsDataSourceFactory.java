/*
 * Exposes a RemoteTopPodcastsDataSourceImpl as a RemoteTopPodcastsDataSource via
 * DataModule.provideRemoteTopPodcastsDataSource. Its only state is the module and one provider,
 * both fixed at construction. get() reads the provider and passes the result, with the module, to
 * the static provideRemoteTopPodcastsDataSource for the module call and the null check.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.toppodcast.datasource.remote.RemoteTopPodcastsDataSource;
import fr.telrobex.data.toppodcast.datasource.remote.RemoteTopPodcastsDataSourceImpl;

import javax.inject.Provider;

public final class DataModule_ProvideRemoteTopPodcastsDataSourceFactory
    implements Factory<RemoteTopPodcastsDataSource> {
  private final DataModule module;

  private final Provider<RemoteTopPodcastsDataSourceImpl> remoteTopPodcastsDataSourceImplProvider;

  public DataModule_ProvideRemoteTopPodcastsDataSourceFactory(
      DataModule module,
      Provider<RemoteTopPodcastsDataSourceImpl> remoteTopPodcastsDataSourceImplProvider) {
    this.module = module;
    this.remoteTopPodcastsDataSourceImplProvider = remoteTopPodcastsDataSourceImplProvider;
  }

  @Override
  public RemoteTopPodcastsDataSource get() {
    // The implementation is obtained when this runs, not when the factory is built, so an
    // exception from building it is thrown from here.
    return provideRemoteTopPodcastsDataSource(module, remoteTopPodcastsDataSourceImplProvider.get());
  }

  public static DataModule_ProvideRemoteTopPodcastsDataSourceFactory create(
      DataModule module,
      Provider<RemoteTopPodcastsDataSourceImpl> remoteTopPodcastsDataSourceImplProvider) {
    return new DataModule_ProvideRemoteTopPodcastsDataSourceFactory(module, remoteTopPodcastsDataSourceImplProvider);
  }

  /**
   * Usable without a factory instance when the implementation is already at hand.
   */
  public static RemoteTopPodcastsDataSource provideRemoteTopPodcastsDataSource(
      DataModule instance,
      RemoteTopPodcastsDataSourceImpl remoteTopPodcastsDataSourceImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteTopPodcastsDataSource(remoteTopPodcastsDataSourceImpl));
  }
}
