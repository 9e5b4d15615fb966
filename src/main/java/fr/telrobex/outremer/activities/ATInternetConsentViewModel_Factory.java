/*
 * Builds ATInternetConsentViewModel instances for Dagger. It keeps one provider per constructor
 * dependency, and each get() call asks both providers for a current value and passes them to the
 * view model constructor. The static create() wraps two providers into a factory. newInstance()
 * takes use cases that are already resolved, so code holding ready objects can build the view
 * model directly.
 */
package fr.telrobex.outremer.activities;

import dagger.internal.Factory;

import fr.telrobex.domain.usecase.GetATInternetPrivacyModeUseCase;
import fr.telrobex.outremer.usecase.cmp.SetATInternetPrivacyModeUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // The providers are asked on every call, so whether two view models share a use case depends
    // on how each provider is scoped, not on this factory.
    return newInstance(getATInternetPrivacyModeUseCaseProvider.get(), setATInternetPrivacyModeUseCaseProvider.get());
  }

  public static ATInternetConsentViewModel_Factory create(
      Provider<GetATInternetPrivacyModeUseCase> getATInternetPrivacyModeUseCaseProvider,
      Provider<SetATInternetPrivacyModeUseCase> setATInternetPrivacyModeUseCaseProvider) {
    return new ATInternetConsentViewModel_Factory(getATInternetPrivacyModeUseCaseProvider, setATInternetPrivacyModeUseCaseProvider);
  }

  public static ATInternetConsentViewModel newInstance(
      GetATInternetPrivacyModeUseCase getATInternetPrivacyModeUseCase,
      SetATInternetPrivacyModeUseCase setATInternetPrivacyModeUseCase) {
    return new ATInternetConsentViewModel(getATInternetPrivacyModeUseCase, setATInternetPrivacyModeUseCase);
  }
}
