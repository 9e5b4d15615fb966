/*
 * Builds a SetATInternetPrivacyModeUseCase for injection by passing shared preferences, a
 * PianoAnalytics instance and a GetConsentForVendorUseCase to the matching method on
 * UserDataModule. The constructor and create() only store the module and the providers. Nothing is
 * resolved until get() runs. Each get() call reads one value from every provider and forwards them
 * to the static provide method, which calls the module and rejects a null result. Nothing is
 * cached in this class, so every get() call runs the module method again.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.usecase.cmp.GetConsentForVendorUseCase;
import fr.telrobex.presentation.usecase.cmp.SetATInternetPrivacyModeUseCase;

import io.piano.analytics.PianoAnalytics;

import javax.inject.Provider;

public final class UserDataModule_ProvideSetATInternetPrivacyModeUseCaseFactory implements Factory<SetATInternetPrivacyModeUseCase> {
  private final UserDataModule module;

  /**
   * The three providers are read in declaration order inside get(). If any of them throws,
   * construction stops before the module method is called.
   */
  private final Provider<SharedPreferences> sharedprefProvider;

  private final Provider<PianoAnalytics> pianoAnalyticsProvider;

  private final Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider;

  public UserDataModule_ProvideSetATInternetPrivacyModeUseCaseFactory(UserDataModule module,
      Provider<SharedPreferences> sharedprefProvider,
      Provider<PianoAnalytics> pianoAnalyticsProvider,
      Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider) {
    this.module = module;
    this.sharedprefProvider = sharedprefProvider;
    this.pianoAnalyticsProvider = pianoAnalyticsProvider;
    this.getConsentForVendorUseCaseProvider = getConsentForVendorUseCaseProvider;
  }

  @Override
  public SetATInternetPrivacyModeUseCase get() {
    return provideSetATInternetPrivacyModeUseCase(module, sharedprefProvider.get(), pianoAnalyticsProvider.get(), getConsentForVendorUseCaseProvider.get());
  }

  public static UserDataModule_ProvideSetATInternetPrivacyModeUseCaseFactory create(
      UserDataModule module, Provider<SharedPreferences> sharedprefProvider,
      Provider<PianoAnalytics> pianoAnalyticsProvider,
      Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider) {
    return new UserDataModule_ProvideSetATInternetPrivacyModeUseCaseFactory(module, sharedprefProvider, pianoAnalyticsProvider, getConsentForVendorUseCaseProvider);
  }

  /**
   * This method can be called without a factory instance, by code that already holds the three
   * dependencies. checkNotNullFromProvides throws NullPointerException if the module method
   * returns null, so callers never receive null.
   */
  public static SetATInternetPrivacyModeUseCase provideSetATInternetPrivacyModeUseCase(
      UserDataModule instance, SharedPreferences sharedpref, PianoAnalytics pianoAnalytics,
      GetConsentForVendorUseCase getConsentForVendorUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetATInternetPrivacyModeUseCase(sharedpref, pianoAnalytics, getConsentForVendorUseCase));
  }
}
