/*
 * Supplies the FavoritesRepository binding by resolving a FavoriteRepositoryImpl from its Provider
 * and passing it to FavorisModule.provideRadioRepository. The FavorisModule use-case factories in
 * this package take a Provider of FavoritesRepository, the type this class supplies. Nothing is
 * cached, so each get() resolves the implementation and calls the module again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.FavoriteRepositoryImpl;
import fr.telrobex.domain.repository.FavoritesRepository;

import javax.inject.Provider;

public final class FavorisModule_ProvideRadioRepositoryFactory implements Factory<FavoritesRepository> {
  private final FavorisModule module;

  private final Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  public FavorisModule_ProvideRadioRepositoryFactory(FavorisModule module,
      Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider) {
    this.module = module;
    this.favoriteRepositoryImplProvider = favoriteRepositoryImplProvider;
  }

  @Override
  public FavoritesRepository get() {
    // The implementation is resolved lazily here, so constructing the factory does not build it.
    return provideRadioRepository(module, favoriteRepositoryImplProvider.get());
  }

  public static FavorisModule_ProvideRadioRepositoryFactory create(FavorisModule module,
      Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider) {
    return new FavorisModule_ProvideRadioRepositoryFactory(module, favoriteRepositoryImplProvider);
  }

  public static FavoritesRepository provideRadioRepository(FavorisModule instance,
      FavoriteRepositoryImpl favoriteRepositoryImpl) {
    // A null from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRadioRepository(favoriteRepositoryImpl));
  }
}
