/*
 * Supplies a ViewModelProvider.Factory for ATInternetConsentViewModel by delegating to
 * ATInternetConsentModule. An instance holds the module and a Provider, and its get() forwards
 * them to the static provide method. The static create builds such an instance. The static provide
 * method makes the module call and the null check, so it can also be called without an instance.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.activities.ATInternetConsentViewModel;

import javax.inject.Provider;

public final class ATInternetConsentModule_ProvideATInternetConsentViewModelFactoryFactory
    implements Factory<ViewModelProvider.Factory> {
  private final ATInternetConsentModule module;

  private final Provider<ATInternetConsentViewModel> atInternetConsentViewModelProvider;

  public ATInternetConsentModule_ProvideATInternetConsentViewModelFactoryFactory(
      ATInternetConsentModule module,
      Provider<ATInternetConsentViewModel> atInternetConsentViewModelProvider) {
    this.module = module;
    this.atInternetConsentViewModelProvider = atInternetConsentViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The Provider itself is passed on, not its value. No ATInternetConsentViewModel is built
    // here, and the module's factory decides when to ask for one.
    return provideATInternetConsentViewModelFactory(
        module, atInternetConsentViewModelProvider);
  }

  public static ATInternetConsentModule_ProvideATInternetConsentViewModelFactoryFactory create(
      ATInternetConsentModule module,
      Provider<ATInternetConsentViewModel> atInternetConsentViewModelProvider) {
    return new ATInternetConsentModule_ProvideATInternetConsentViewModelFactoryFactory(
        module, atInternetConsentViewModelProvider);
  }

  public static ViewModelProvider.Factory provideATInternetConsentViewModelFactory(
      ATInternetConsentModule module,
      Provider<ATInternetConsentViewModel> atInternetConsentViewModelProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null. A
    // null factory therefore fails at injection time, not later inside ViewModelProvider.
    return Preconditions.checkNotNullFromProvides(module.provideATInternetConsentViewModelFactory(
        atInternetConsentViewModelProvider));
  }
}
