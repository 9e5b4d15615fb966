/*
 * Produces a GetVideoFavoriteUseCase by resolving a FavoritesRepository from its Provider on each
 * get() and passing it to FavorisModule.provideGetVideoFavoriteUseCase. The static provide method
 * holds the real work, so get() and direct callers share the same null check. No instance is kept,
 * so repeated get() calls return whatever the module builds each time.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase;

import javax.inject.Provider;

public final class FavorisModule_ProvideGetVideoFavoriteUseCaseFactory implements Factory<GetVideoFavoriteUseCase> {
  private final FavorisModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavorisModule_ProvideGetVideoFavoriteUseCaseFactory(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public GetVideoFavoriteUseCase get() {
    // The repository is resolved only when a use case is requested, not when the factory is
    // created.
    return provideGetVideoFavoriteUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavorisModule_ProvideGetVideoFavoriteUseCaseFactory create(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavorisModule_ProvideGetVideoFavoriteUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static GetVideoFavoriteUseCase provideGetVideoFavoriteUseCase(FavorisModule instance,
      FavoritesRepository favoritesRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetVideoFavoriteUseCase(favoritesRepository));
  }
}
