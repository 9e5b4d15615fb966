/*
 * Builds a DeletePodcastFavoriteUseCase from the FavorisModule, feeding it a FavoritesRepository
 * resolved from the stored Provider. get() delegates to the static
 * provideDeletePodcastFavoriteUseCase, which also guards against a null result. The factory keeps
 * no instance of its own, so each get() resolves the repository and calls the module once more.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase;

import javax.inject.Provider;

public final class FavorisModule_ProvideDeletePodcastFavoriteUseCaseFactory implements Factory<DeletePodcastFavoriteUseCase> {
  private final FavorisModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavorisModule_ProvideDeletePodcastFavoriteUseCaseFactory(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public DeletePodcastFavoriteUseCase get() {
    // The repository lookup happens per call, so creating this factory has no side effects on the
    // repository graph.
    return provideDeletePodcastFavoriteUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavorisModule_ProvideDeletePodcastFavoriteUseCaseFactory create(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavorisModule_ProvideDeletePodcastFavoriteUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static DeletePodcastFavoriteUseCase provideDeletePodcastFavoriteUseCase(FavorisModule instance,
      FavoritesRepository favoritesRepository) {
    // A null returned by the module triggers a NullPointerException here rather than a later
    // failure at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDeletePodcastFavoriteUseCase(favoritesRepository));
  }
}
