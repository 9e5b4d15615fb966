/*
 * Supplies GetFavoritesUseCase by passing the FavoritesRepository its provider returns to
 * FavoritesModule.provideGetFavoritesUseCase and checking that the outcome is not null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.GetFavoritesUseCase;

import javax.inject.Provider;

public final class FavoritesModule_ProvideGetFavoritesUseCaseFactory implements Factory<GetFavoritesUseCase> {
  private final FavoritesModule module;

  /**
   * Resolved lazily in get(), so the factory can be built before the repository is ever requested.
   */
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoritesModule_ProvideGetFavoritesUseCaseFactory(FavoritesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public GetFavoritesUseCase get() {
    // Repeated calls repeat the lookup and the module call; reuse, if any, comes from the provider
    // or from a wrapper.
    return provideGetFavoritesUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavoritesModule_ProvideGetFavoritesUseCaseFactory create(FavoritesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoritesModule_ProvideGetFavoritesUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static GetFavoritesUseCase provideGetFavoritesUseCase(FavoritesModule module,
      FavoritesRepository favoritesRepository) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGetFavoritesUseCase(favoritesRepository));
  }
}
