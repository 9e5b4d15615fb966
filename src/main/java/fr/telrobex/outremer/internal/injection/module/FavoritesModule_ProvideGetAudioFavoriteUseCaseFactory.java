/*
 * Supplies GetAudioFavoriteUseCase by fetching a FavoritesRepository from its provider and passing
 * it to FavoritesModule.provideGetAudioFavoriteUseCase, with null results rejected.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.GetAudioFavoriteUseCase;

import javax.inject.Provider;

public final class FavoritesModule_ProvideGetAudioFavoriteUseCaseFactory implements Factory<GetAudioFavoriteUseCase> {
  private final FavoritesModule module;

  /**
   * Read on each get() call; construction only stores it.
   */
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoritesModule_ProvideGetAudioFavoriteUseCaseFactory(FavoritesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public GetAudioFavoriteUseCase get() {
    // Every call means one repository lookup followed by one module call, and no instance is
    // retained between calls.
    return provideGetAudioFavoriteUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavoritesModule_ProvideGetAudioFavoriteUseCaseFactory create(
      FavoritesModule module, Provider<FavoritesRepository> favoritesRepositoryProvider) {
    // Same as calling the constructor; neither one resolves the provider.
    return new FavoritesModule_ProvideGetAudioFavoriteUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static GetAudioFavoriteUseCase provideGetAudioFavoriteUseCase(FavoritesModule module,
      FavoritesRepository favoritesRepository) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGetAudioFavoriteUseCase(favoritesRepository));
  }
}
