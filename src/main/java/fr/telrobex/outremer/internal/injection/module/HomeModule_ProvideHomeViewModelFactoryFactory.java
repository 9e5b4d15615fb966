/*
 * Supplies the ViewModelProvider.Factory used to build HomeViewModel, obtained from
 * HomeModule.provideHomeViewModelFactory. Unlike the value factories beside it, it passes the
 * HomeViewModel provider itself rather than a resolved view model. No HomeViewModel is therefore
 * created when get() runs, and the module's factory can request one later.
 */
package fr.telrobex.outremer.internal.injection.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.home.HomeViewModel;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final HomeModule module;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public HomeModule_ProvideHomeViewModelFactoryFactory(HomeModule module,
      Provider<HomeViewModel> homeViewModelProvider) {
    this.module = module;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideHomeViewModelFactory(module, homeViewModelProvider);
  }

  public static HomeModule_ProvideHomeViewModelFactoryFactory create(HomeModule module,
      Provider<HomeViewModel> homeViewModelProvider) {
    return new HomeModule_ProvideHomeViewModelFactoryFactory(module, homeViewModelProvider);
  }

  public static ViewModelProvider.Factory provideHomeViewModelFactory(HomeModule instance,
      Provider<HomeViewModel> homeViewModelProvider) {
    // A null factory returned by the module is turned into a NullPointerException at this point
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeViewModelFactory(homeViewModelProvider));
  }
}
