/*
 * Supplies CheckFavoriteStatus by taking a FavoritesRepository from its provider and passing it to
 * FavoritesModule.provideCheckFavoriteStatusUseCase, so the use case receives the repository
 * interface, not a concrete class.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.CheckFavoriteStatus;

import javax.inject.Provider;

public final class FavoritesModule_ProvideCheckFavoriteStatusUseCaseFactory implements Factory<CheckFavoriteStatus> {
  private final FavoritesModule module;

  /**
   * Resolved only inside get(), so whichever repository binding is in effect is looked up when the
   * use case is requested.
   */
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoritesModule_ProvideCheckFavoriteStatusUseCaseFactory(FavoritesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public CheckFavoriteStatus get() {
    // Each call fetches the repository again and builds through the module again; no instance is
    // kept here.
    return provideCheckFavoriteStatusUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavoritesModule_ProvideCheckFavoriteStatusUseCaseFactory create(
      FavoritesModule module, Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoritesModule_ProvideCheckFavoriteStatusUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static CheckFavoriteStatus provideCheckFavoriteStatusUseCase(FavoritesModule module,
      FavoritesRepository favoritesRepository) {
    // Null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCheckFavoriteStatusUseCase(favoritesRepository));
  }
}
