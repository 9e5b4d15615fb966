/*
 * Supplies GetVideoFavoriteUseCase: get() obtains a FavoritesRepository from its provider and lets
 * FavoritesModule.provideGetVideoFavoriteUseCase build the use case, which must not be null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase;

import javax.inject.Provider;

public final class FavoritesModule_ProvideGetVideoFavoriteUseCaseFactory implements Factory<GetVideoFavoriteUseCase> {
  private final FavoritesModule module;

  /**
   * Not called in the constructor; only get() asks it for a repository.
   */
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoritesModule_ProvideGetVideoFavoriteUseCaseFactory(FavoritesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public GetVideoFavoriteUseCase get() {
    // Fetches the repository before invoking the module, once per call, and keeps neither.
    return provideGetVideoFavoriteUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavoritesModule_ProvideGetVideoFavoriteUseCaseFactory create(
      FavoritesModule module, Provider<FavoritesRepository> favoritesRepositoryProvider) {
    // Static counterpart of the constructor.
    return new FavoritesModule_ProvideGetVideoFavoriteUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static GetVideoFavoriteUseCase provideGetVideoFavoriteUseCase(FavoritesModule module,
      FavoritesRepository favoritesRepository) {
    // checkNotNullFromProvides converts a null module result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetVideoFavoriteUseCase(favoritesRepository));
  }
}
