/*
 * Produces a CheckFavoriteStatus by resolving a FavoritesRepository from its Provider on each
 * get() and passing it to FavorisModule.provideCheckFavoriteStatusUseCase. The static provide
 * method holds the real work, so get() and direct callers go through the same null check. No
 * instance is kept, so repeated get() calls return whatever the module builds each time.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.CheckFavoriteStatus;

import javax.inject.Provider;

public final class FavorisModule_ProvideCheckFavoriteStatusUseCaseFactory implements Factory<CheckFavoriteStatus> {
  private final FavorisModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavorisModule_ProvideCheckFavoriteStatusUseCaseFactory(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public CheckFavoriteStatus get() {
    // The repository is resolved only when a use case is requested, not when the factory is
    // created.
    return provideCheckFavoriteStatusUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavorisModule_ProvideCheckFavoriteStatusUseCaseFactory create(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavorisModule_ProvideCheckFavoriteStatusUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static CheckFavoriteStatus provideCheckFavoriteStatusUseCase(FavorisModule instance,
      FavoritesRepository favoritesRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckFavoriteStatusUseCase(favoritesRepository));
  }
}
