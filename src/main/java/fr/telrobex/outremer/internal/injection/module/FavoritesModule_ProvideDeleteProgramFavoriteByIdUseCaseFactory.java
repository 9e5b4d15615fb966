/*
 * Supplies DeleteProgramFavoriteByIdUseCase by passing the FavoritesRepository from its provider
 * to FavoritesModule.provideDeleteProgramFavoriteByIdUseCase and checking that the result is
 * non-null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteByIdUseCase;

import javax.inject.Provider;

public final class FavoritesModule_ProvideDeleteProgramFavoriteByIdUseCaseFactory implements Factory<DeleteProgramFavoriteByIdUseCase> {
  private final FavoritesModule module;

  /**
   * This is the same FavoritesRepository type that the other favourites use-case factories take,
   * and it is fetched here once per get() call.
   */
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoritesModule_ProvideDeleteProgramFavoriteByIdUseCaseFactory(FavoritesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public DeleteProgramFavoriteByIdUseCase get() {
    // Nothing is cached, so each call produces a fresh repository lookup and a fresh module call.
    return provideDeleteProgramFavoriteByIdUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavoritesModule_ProvideDeleteProgramFavoriteByIdUseCaseFactory create(
      FavoritesModule module, Provider<FavoritesRepository> favoritesRepositoryProvider) {
    // Builds the factory without resolving either argument.
    return new FavoritesModule_ProvideDeleteProgramFavoriteByIdUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static DeleteProgramFavoriteByIdUseCase provideDeleteProgramFavoriteByIdUseCase(
      FavoritesModule module, FavoritesRepository favoritesRepository) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDeleteProgramFavoriteByIdUseCase(favoritesRepository));
  }
}
