/*
 * Supplies the ViewModelProvider.Factory for MainViewModel. get() and the static provide method
 * both send the stored MainModule and a MainViewModel Provider to
 * module.provideMainViewModelFactory, and the result is null-checked. The static create is the
 * usual way to build the holder.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.MainViewModel;

import javax.inject.Provider;

public final class MainModule_ProvideMainViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MainModule module;

  private final Provider<MainViewModel> mainViewModelProvider;

  public MainModule_ProvideMainViewModelFactoryFactory(MainModule module,
      Provider<MainViewModel> mainViewModelProvider) {
    this.module = module;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The Provider is forwarded rather than resolved, so MainViewModel is only obtained when the
    // returned factory asks for it.
    return provideMainViewModelFactory(module, mainViewModelProvider);
  }

  public static MainModule_ProvideMainViewModelFactoryFactory create(MainModule module,
      Provider<MainViewModel> mainViewModelProvider) {
    return new MainModule_ProvideMainViewModelFactoryFactory(module, mainViewModelProvider);
  }

  public static ViewModelProvider.Factory provideMainViewModelFactory(MainModule module,
      Provider<MainViewModel> mainViewModelProvider) {
    // If the module returns null, this throws NullPointerException at once.
    return Preconditions.checkNotNullFromProvides(module.provideMainViewModelFactory(mainViewModelProvider));
  }
}
