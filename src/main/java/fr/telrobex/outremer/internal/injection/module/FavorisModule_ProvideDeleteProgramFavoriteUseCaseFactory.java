/*
 * Builds a DeleteProgramFavoriteUseCase from the FavorisModule, feeding it a FavoritesRepository
 * resolved from the stored Provider. get() delegates to the static
 * provideDeleteProgramFavoriteUseCase, which also guards against a null result. The factory keeps
 * no instance of its own, so each get() resolves the repository and calls the module once more.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase;

import javax.inject.Provider;

public final class FavorisModule_ProvideDeleteProgramFavoriteUseCaseFactory implements Factory<DeleteProgramFavoriteUseCase> {
  private final FavorisModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavorisModule_ProvideDeleteProgramFavoriteUseCaseFactory(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public DeleteProgramFavoriteUseCase get() {
    // The repository lookup happens per call, so creating this factory has no side effects on the
    // repository graph.
    return provideDeleteProgramFavoriteUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavorisModule_ProvideDeleteProgramFavoriteUseCaseFactory create(FavorisModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavorisModule_ProvideDeleteProgramFavoriteUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static DeleteProgramFavoriteUseCase provideDeleteProgramFavoriteUseCase(FavorisModule instance,
      FavoritesRepository favoritesRepository) {
    // A null returned by the module triggers a NullPointerException here rather than a later
    // failure at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteProgramFavoriteUseCase(favoritesRepository));
  }
}
