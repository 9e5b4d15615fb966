/*
 * Supplies the ViewModelProvider.Factory for the splash screen to Dagger through
 * SplashModule.provideSplashViewModelFactory. It holds the module and a SplashViewModel Provider,
 * and each get delegates to the static provide method, which rejects null.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.activities.SplashViewModel;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SplashModule module;

  /**
   * Left unresolved, so no SplashViewModel is created here.
   */
  private final Provider<SplashViewModel> splashViewModelProvider;

  public SplashModule_ProvideSplashViewModelFactoryFactory(SplashModule module,
      Provider<SplashViewModel> splashViewModelProvider) {
    this.module = module;
    this.splashViewModelProvider = splashViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Calls the module on every get, and nothing is memoized.
    return provideSplashViewModelFactory(module, splashViewModelProvider);
  }

  public static SplashModule_ProvideSplashViewModelFactoryFactory create(SplashModule module,
      Provider<SplashViewModel> splashViewModelProvider) {
    return new SplashModule_ProvideSplashViewModelFactoryFactory(module, splashViewModelProvider);
  }

  public static ViewModelProvider.Factory provideSplashViewModelFactory(SplashModule instance,
      Provider<SplashViewModel> splashViewModelProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashViewModelFactory(splashViewModelProvider));
  }
}
