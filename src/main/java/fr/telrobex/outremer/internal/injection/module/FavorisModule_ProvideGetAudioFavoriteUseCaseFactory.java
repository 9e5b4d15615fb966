/*
 * Produces a GetAudioFavoriteUseCase by resolving a FavoritesRepository from its Provider on each
 * get() and passing it to FavorisModule.provideGetAudioFavoriteUseCase. The static provide method
 * holds the real work, so get() and direct callers share the same null check. No instance is kept,
 * so repeated get() calls return whatever the module builds each time.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.GetAudioFavoriteUseCase;

import javax.inject.Provider;

public final class FavorisModule_ProvideGetAudioFavoriteUseCaseFactory implements Factory<GetAudioFavoriteUseCase> {
  private final FavorisModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavorisModule_ProvideGetAudioFavoriteUseCaseFactory(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public GetAudioFavoriteUseCase get() {
    // The repository is resolved only when a use case is requested, not when the factory is
    // created.
    return provideGetAudioFavoriteUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavorisModule_ProvideGetAudioFavoriteUseCaseFactory create(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavorisModule_ProvideGetAudioFavoriteUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static GetAudioFavoriteUseCase provideGetAudioFavoriteUseCase(FavorisModule instance,
      FavoritesRepository favoritesRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAudioFavoriteUseCase(favoritesRepository));
  }
}
