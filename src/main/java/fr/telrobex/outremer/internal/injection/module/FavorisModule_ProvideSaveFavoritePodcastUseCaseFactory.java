/*
 * Builds a SaveFavoritePodcastUseCase from the FavorisModule, feeding it a FavoritesRepository
 * resolved from the stored Provider. get() delegates to the static
 * provideSaveFavoritePodcastUseCase, which also guards against a null result. The factory holds no
 * instance of its own, so each get() resolves the repository and calls the module once more.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.SaveFavoritePodcastUseCase;

import javax.inject.Provider;

public final class FavorisModule_ProvideSaveFavoritePodcastUseCaseFactory implements Factory<SaveFavoritePodcastUseCase> {
  private final FavorisModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavorisModule_ProvideSaveFavoritePodcastUseCaseFactory(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public SaveFavoritePodcastUseCase get() {
    // The repository lookup happens per call, so creating this factory has no side effects on the
    // repository graph.
    return provideSaveFavoritePodcastUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavorisModule_ProvideSaveFavoritePodcastUseCaseFactory create(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavorisModule_ProvideSaveFavoritePodcastUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static SaveFavoritePodcastUseCase provideSaveFavoritePodcastUseCase(FavorisModule instance,
      FavoritesRepository favoritesRepository) {
    // A null returned by the module triggers a NullPointerException here rather than a later
    // failure at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveFavoritePodcastUseCase(favoritesRepository));
  }
}
