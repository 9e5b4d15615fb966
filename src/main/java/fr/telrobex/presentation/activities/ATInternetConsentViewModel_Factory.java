/*
 * Builds ATInternetConsentViewModel instances by pulling a getter use case and a setter use case
 * from their providers and passing them to the view model constructor. The providers are stored
 * once at construction. Each get call asks both providers again, so whether the use cases are
 * shared or fresh depends on how those providers are bound. The static create and newInstance
 * methods let callers build the factory, or the view model itself, without an instance of this
 * class.
 */
package fr.telrobex.presentation.activities;

import dagger.internal.Factory;

import fr.telrobex.domain.usecase.GetATInternetPrivacyModeUseCase;
import fr.telrobex.presentation.usecase.cmp.SetATInternetPrivacyModeUseCase;

import javax.inject.Provider;

public final class ATInternetConsentViewModel_Factory implements Factory<ATInternetConsentViewModel> {
  private final Provider<GetATInternetPrivacyModeUseCase> getATInternetPrivacyModeUseCaseProvider;

  private final Provider<SetATInternetPrivacyModeUseCase> setATInternetPrivacyModeUseCaseProvider;

  public ATInternetConsentViewModel_Factory(
      Provider<GetATInternetPrivacyModeUseCase> getATInternetPrivacyModeUseCaseProvider,
      Provider<SetATInternetPrivacyModeUseCase> setATInternetPrivacyModeUseCaseProvider) {
    this.getATInternetPrivacyModeUseCaseProvider = getATInternetPrivacyModeUseCaseProvider;
    this.setATInternetPrivacyModeUseCaseProvider = setATInternetPrivacyModeUseCaseProvider;
  }

  @Override
  public ATInternetConsentViewModel get() {
    // Resolves the getter provider first, then the setter provider, and sends both through
    // newInstance so the constructor call sits in one place.
    return newInstance(getATInternetPrivacyModeUseCaseProvider.get(), setATInternetPrivacyModeUseCaseProvider.get());
  }

  public static ATInternetConsentViewModel_Factory create(
      Provider<GetATInternetPrivacyModeUseCase> getATInternetPrivacyModeUseCaseProvider,
      Provider<SetATInternetPrivacyModeUseCase> setATInternetPrivacyModeUseCaseProvider) {
    return new ATInternetConsentViewModel_Factory(getATInternetPrivacyModeUseCaseProvider, setATInternetPrivacyModeUseCaseProvider);
  }

  /**
   * Lets code that already holds both use cases build the view model directly, with no providers
   * involved.
   */
  public static ATInternetConsentViewModel newInstance(
      GetATInternetPrivacyModeUseCase getATInternetPrivacyModeUseCase,
      SetATInternetPrivacyModeUseCase setATInternetPrivacyModeUseCase) {
    return new ATInternetConsentViewModel(getATInternetPrivacyModeUseCase, setATInternetPrivacyModeUseCase);
  }
}
