/*
 * Binds the TopPodcastsRepository interface to a TopPodcastsRepositoryImpl through
 * DataModule.provideTopPodcastsRepository. get() fetches the implementation from its provider and
 * passes it to the static provideTopPodcastsRepository, which calls the module and rejects a null
 * repository.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.toppodcast.repository.TopPodcastsRepositoryImpl;
import fr.telrobex.domain.toppodcasts.repository.TopPodcastsRepository;

import javax.inject.Provider;

public final class DataModule_ProvideTopPodcastsRepositoryFactory
    implements Factory<TopPodcastsRepository> {
  private final DataModule module;

  /**
   * Only read inside get(), so creating this factory never builds the repository implementation.
   */
  private final Provider<TopPodcastsRepositoryImpl> topPodcastsRepositoryImplProvider;

  public DataModule_ProvideTopPodcastsRepositoryFactory(
      DataModule module,
      Provider<TopPodcastsRepositoryImpl> topPodcastsRepositoryImplProvider) {
    this.module = module;
    this.topPodcastsRepositoryImplProvider = topPodcastsRepositoryImplProvider;
  }

  @Override
  public TopPodcastsRepository get() {
    return provideTopPodcastsRepository(module, topPodcastsRepositoryImplProvider.get());
  }

  public static DataModule_ProvideTopPodcastsRepositoryFactory create(
      DataModule module,
      Provider<TopPodcastsRepositoryImpl> topPodcastsRepositoryImplProvider) {
    return new DataModule_ProvideTopPodcastsRepositoryFactory(module, topPodcastsRepositoryImplProvider);
  }

  public static TopPodcastsRepository provideTopPodcastsRepository(
      DataModule instance,
      TopPodcastsRepositoryImpl topPodcastsRepositoryImpl) {
    // A null from the module raises NullPointerException instead of being returned to the
    // requester.
    return Preconditions.checkNotNullFromProvides(instance.provideTopPodcastsRepository(topPodcastsRepositoryImpl));
  }
}
