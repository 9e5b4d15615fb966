/*
 * Supplies the ViewModelProvider.Factory for favourites by handing
 * FavoritesModule.provideFavoritesViewModelFactory the FavoritesViewModel provider itself rather
 * than a view model, so the module decides when, and how often, a view model is requested.
 */
package fr.telrobex.outremer.internal.injection.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.favoris.FavoritesViewModel;

import javax.inject.Provider;

public final class FavoritesModule_ProvideFavoritesViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final FavoritesModule module;

  /**
   * Passed through unresolved: unlike the neighbouring factories, get() never calls get() on it.
   */
  private final Provider<FavoritesViewModel> favoritesViewModelProvider;

  public FavoritesModule_ProvideFavoritesViewModelFactoryFactory(FavoritesModule module,
      Provider<FavoritesViewModel> favoritesViewModelProvider) {
    this.module = module;
    this.favoritesViewModelProvider = favoritesViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The module method still runs on every call, and the caller receives whatever it returns each
    // time.
    return provideFavoritesViewModelFactory(module, favoritesViewModelProvider);
  }

  public static FavoritesModule_ProvideFavoritesViewModelFactoryFactory create(
      FavoritesModule module, Provider<FavoritesViewModel> favoritesViewModelProvider) {
    return new FavoritesModule_ProvideFavoritesViewModelFactoryFactory(module, favoritesViewModelProvider);
  }

  public static ViewModelProvider.Factory provideFavoritesViewModelFactory(FavoritesModule module,
      Provider<FavoritesViewModel> favoritesViewModelProvider) {
    // Null from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFavoritesViewModelFactory(favoritesViewModelProvider));
  }
}
