/*
 * Supplies the FavoritesRepository interface by taking a FavoriteRepositoryImpl from its provider
 * and passing it through FavoritesModule.provideRadioRepository, with a null result rejected. The
 * favourites use-case factories in this package ask for this same FavoritesRepository type.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.FavoriteRepositoryImpl;
import fr.telrobex.domain.repository.FavoritesRepository;

import javax.inject.Provider;

public final class FavoritesModule_ProvideRadioRepositoryFactory implements Factory<FavoritesRepository> {
  private final FavoritesModule module;

  /**
   * Queried only when get() runs, never at construction.
   */
  private final Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  public FavoritesModule_ProvideRadioRepositoryFactory(FavoritesModule module,
      Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider) {
    this.module = module;
    this.favoriteRepositoryImplProvider = favoriteRepositoryImplProvider;
  }

  @Override
  public FavoritesRepository get() {
    // Each call repeats the lookup and the module call; nothing is stored between calls.
    return provideRadioRepository(module, favoriteRepositoryImplProvider.get());
  }

  public static FavoritesModule_ProvideRadioRepositoryFactory create(FavoritesModule module,
      Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider) {
    return new FavoritesModule_ProvideRadioRepositoryFactory(module, favoriteRepositoryImplProvider);
  }

  public static FavoritesRepository provideRadioRepository(FavoritesModule module,
      FavoriteRepositoryImpl favoriteRepositoryImpl) {
    // A null from the module raises NullPointerException instead of reaching the use cases.
    return Preconditions.checkNotNullFromProvides(module.provideRadioRepository(favoriteRepositoryImpl));
  }
}
