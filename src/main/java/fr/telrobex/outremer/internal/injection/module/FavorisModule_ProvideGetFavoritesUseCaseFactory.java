/*
 * Produces a GetFavoritesUseCase by resolving a FavoritesRepository from its Provider on each
 * get() and passing it to FavorisModule.provideGetFavoritesUseCase. The static provide method does
 * the work, so get() and direct callers share the same null check. No instance is kept, so
 * repeated get() calls return whatever the module builds each time.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.GetFavoritesUseCase;

import javax.inject.Provider;

public final class FavorisModule_ProvideGetFavoritesUseCaseFactory implements Factory<GetFavoritesUseCase> {
  private final FavorisModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavorisModule_ProvideGetFavoritesUseCaseFactory(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public GetFavoritesUseCase get() {
    // The repository is resolved only when a use case is requested, not when the factory is
    // created.
    return provideGetFavoritesUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavorisModule_ProvideGetFavoritesUseCaseFactory create(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavorisModule_ProvideGetFavoritesUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static GetFavoritesUseCase provideGetFavoritesUseCase(FavorisModule instance,
      FavoritesRepository favoritesRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFavoritesUseCase(favoritesRepository));
  }
}
