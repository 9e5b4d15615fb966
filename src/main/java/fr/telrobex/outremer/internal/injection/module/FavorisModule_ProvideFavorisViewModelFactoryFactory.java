/*
 * Exposes the ViewModelProvider.Factory built by FavorisModule.provideFavorisViewModelFactory
 * through Dagger's Factory interface. The FavorisViewModel Provider is forwarded unresolved, so
 * this class never creates a FavorisViewModel; the returned factory receives the Provider and
 * decides when to use it. Every get() calls the module again, since nothing is cached here.
 */
package fr.telrobex.outremer.internal.injection.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.outremer.favoris.FavorisViewModel;

import javax.inject.Provider;

public final class FavorisModule_ProvideFavorisViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final FavorisModule module;

  private final Provider<FavorisViewModel> favorisViewModelProvider;

  public FavorisModule_ProvideFavorisViewModelFactoryFactory(FavorisModule module,
      Provider<FavorisViewModel> favorisViewModelProvider) {
    this.module = module;
    this.favorisViewModelProvider = favorisViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Unlike the use-case factories, this passes the Provider itself rather than calling get() on
    // it.
    return provideFavorisViewModelFactory(module, favorisViewModelProvider);
  }

  public static FavorisModule_ProvideFavorisViewModelFactoryFactory create(FavorisModule module,
      Provider<FavorisViewModel> favorisViewModelProvider) {
    return new FavorisModule_ProvideFavorisViewModelFactoryFactory(module, favorisViewModelProvider);
  }

  public static ViewModelProvider.Factory provideFavorisViewModelFactory(FavorisModule instance,
      Provider<FavorisViewModel> favorisViewModelProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFavorisViewModelFactory(favorisViewModelProvider));
  }
}
