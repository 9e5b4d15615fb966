/*
 * Supplies a ViewModelProvider.Factory that the TVModule creates from a Provider of TvViewModel.
 * Unlike the other factories here, get() passes the Provider itself rather than a resolved
 * instance, so get() does not resolve a TvViewModel itself.
 */
package fr.telrobex.outremer.internal.injection.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.tv.viewmodel.TvViewModel;

import javax.inject.Provider;

public final class TVModule_ProvideTvViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final TVModule module;

  /**
   * Handed to the module unresolved on each get().
   */
  private final Provider<TvViewModel> tvWebViewProvider;

  public TVModule_ProvideTvViewModelFactoryFactory(TVModule module,
      Provider<TvViewModel> tvWebViewProvider) {
    this.module = module;
    this.tvWebViewProvider = tvWebViewProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideTvViewModelFactory(module, tvWebViewProvider);
  }

  public static TVModule_ProvideTvViewModelFactoryFactory create(TVModule module,
      Provider<TvViewModel> tvWebViewProvider) {
    return new TVModule_ProvideTvViewModelFactoryFactory(module, tvWebViewProvider);
  }

  public static ViewModelProvider.Factory provideTvViewModelFactory(TVModule instance,
      Provider<TvViewModel> tvWebViewProvider) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTvViewModelFactory(tvWebViewProvider));
  }
}
