/*
 * Supplies DeletePodcastFavoriteByIdUseCase from
 * FavoritesModule.provideDeletePodcastFavoriteByIdUseCase, feeding it the FavoritesRepository that
 * its provider returns at request time and rejecting a null result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteByIdUseCase;

import javax.inject.Provider;

public final class FavoritesModule_ProvideDeletePodcastFavoriteByIdUseCaseFactory implements Factory<DeletePodcastFavoriteByIdUseCase> {
  private final FavoritesModule module;

  /**
   * Holds the repository provider rather than a repository, so no lookup happens until get().
   */
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoritesModule_ProvideDeletePodcastFavoriteByIdUseCaseFactory(FavoritesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public DeletePodcastFavoriteByIdUseCase get() {
    // The repository lookup and the module call both happen on every invocation; nothing is
    // memoized.
    return provideDeletePodcastFavoriteByIdUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavoritesModule_ProvideDeletePodcastFavoriteByIdUseCaseFactory create(
      FavoritesModule module, Provider<FavoritesRepository> favoritesRepositoryProvider) {
    // Static alternative to the constructor, taking the same arguments.
    return new FavoritesModule_ProvideDeletePodcastFavoriteByIdUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static DeletePodcastFavoriteByIdUseCase provideDeletePodcastFavoriteByIdUseCase(
      FavoritesModule module, FavoritesRepository favoritesRepository) {
    // The module's return goes through checkNotNullFromProvides, which throws NullPointerException
    // on null.
    return Preconditions.checkNotNullFromProvides(module.provideDeletePodcastFavoriteByIdUseCase(favoritesRepository));
  }
}
