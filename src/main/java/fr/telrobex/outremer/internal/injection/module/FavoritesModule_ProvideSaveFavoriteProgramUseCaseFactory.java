/*
 * Hands Dagger a SaveFavoriteProgramUseCase built by FavoritesModule from a FavoritesRepository
 * taken from the injected provider. The module and provider are fixed at construction. get()
 * resolves the repository and routes it through the static provide method, which callers can also
 * use directly when they already hold a repository.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase;

import javax.inject.Provider;

public final class FavoritesModule_ProvideSaveFavoriteProgramUseCaseFactory implements Factory<SaveFavoriteProgramUseCase> {
  private final FavoritesModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoritesModule_ProvideSaveFavoriteProgramUseCaseFactory(FavoritesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public SaveFavoriteProgramUseCase get() {
    return provideSaveFavoriteProgramUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavoritesModule_ProvideSaveFavoriteProgramUseCaseFactory create(
      FavoritesModule module, Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoritesModule_ProvideSaveFavoriteProgramUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static SaveFavoriteProgramUseCase provideSaveFavoriteProgramUseCase(
      FavoritesModule instance, FavoritesRepository favoritesRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveFavoriteProgramUseCase(favoritesRepository));
  }
}
