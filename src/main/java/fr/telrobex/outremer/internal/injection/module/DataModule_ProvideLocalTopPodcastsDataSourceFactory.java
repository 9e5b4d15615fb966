/*
 * Supplies LocalTopPodcastsDataSource by pulling a LocalTopPodcastsDataSourceImpl from the held
 * provider and routing it through DataModule.provideLocalTopPodcastsDataSource. get() is the
 * graph's entry point. The static method performs the same conversion for a caller that already
 * has the implementation.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.toppodcast.datasource.local.LocalTopPodcastsDataSource;
import fr.telrobex.data.toppodcast.datasource.local.LocalTopPodcastsDataSourceImpl;

import javax.inject.Provider;

public final class DataModule_ProvideLocalTopPodcastsDataSourceFactory implements Factory<LocalTopPodcastsDataSource> {
  private final DataModule module;

  private final Provider<LocalTopPodcastsDataSourceImpl> localTopPodcastsDataSourceImplProvider;

  public DataModule_ProvideLocalTopPodcastsDataSourceFactory(
      DataModule module,
      Provider<LocalTopPodcastsDataSourceImpl> localTopPodcastsDataSourceImplProvider) {
    this.module = module;
    this.localTopPodcastsDataSourceImplProvider = localTopPodcastsDataSourceImplProvider;
  }

  @Override
  public LocalTopPodcastsDataSource get() {
    // Each call asks the provider afresh, so whether the same implementation comes back depends on
    // that provider's scoping.
    return provideLocalTopPodcastsDataSource(module, localTopPodcastsDataSourceImplProvider.get());
  }

  public static DataModule_ProvideLocalTopPodcastsDataSourceFactory create(
      DataModule module,
      Provider<LocalTopPodcastsDataSourceImpl> localTopPodcastsDataSourceImplProvider) {
    return new DataModule_ProvideLocalTopPodcastsDataSourceFactory(module, localTopPodcastsDataSourceImplProvider);
  }

  public static LocalTopPodcastsDataSource provideLocalTopPodcastsDataSource(
      DataModule module, LocalTopPodcastsDataSourceImpl localTopPodcastsDataSourceImpl) {
    // Fails with NullPointerException when the module method yields null, before the value leaves
    // the factory.
    return Preconditions.checkNotNullFromProvides(module.provideLocalTopPodcastsDataSource(localTopPodcastsDataSourceImpl));
  }
}
