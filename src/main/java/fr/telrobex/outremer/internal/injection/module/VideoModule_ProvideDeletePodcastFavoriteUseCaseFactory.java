/*
 * Creates a DeletePodcastFavoriteUseCase for injection by passing a FavoritesRepository to
 * VideoModule.provideDeletePodcastFavoriteUseCase. The instance get() resolves the repository
 * provider at each call. The static method does the module call and the null check, so it can also
 * be used with a repository that is already at hand.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase;

import javax.inject.Provider;

public final class VideoModule_ProvideDeletePodcastFavoriteUseCaseFactory implements Factory<DeletePodcastFavoriteUseCase> {
  private final VideoModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public VideoModule_ProvideDeletePodcastFavoriteUseCaseFactory(VideoModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public DeletePodcastFavoriteUseCase get() {
    // No result is cached, so every request for the use case runs the module method again with a
    // newly obtained repository reference.
    return provideDeletePodcastFavoriteUseCase(module, favoritesRepositoryProvider.get());
  }

  public static VideoModule_ProvideDeletePodcastFavoriteUseCaseFactory create(VideoModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new VideoModule_ProvideDeletePodcastFavoriteUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static DeletePodcastFavoriteUseCase provideDeletePodcastFavoriteUseCase(VideoModule instance,
      FavoritesRepository favoritesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeletePodcastFavoriteUseCase(favoritesRepository));
  }
}
