/*
 * Builds a GetATInternetPrivacyModeUseCase from a SharedPreferences alone, obtained from
 * sharedprefProvider and passed to UserDataModule.provideGetATInternetPrivacyModeUseCase. The
 * preferences are looked up on each get(), so the use case receives whatever SharedPreferences
 * instance that provider returns at that moment.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.usecase.GetATInternetPrivacyModeUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetATInternetPrivacyModeUseCaseFactory implements Factory<GetATInternetPrivacyModeUseCase> {
  private final UserDataModule module;

  private final Provider<SharedPreferences> sharedprefProvider;

  public UserDataModule_ProvideGetATInternetPrivacyModeUseCaseFactory(UserDataModule module,
      Provider<SharedPreferences> sharedprefProvider) {
    this.module = module;
    this.sharedprefProvider = sharedprefProvider;
  }

  @Override
  public GetATInternetPrivacyModeUseCase get() {
    // The preferences are resolved only here, so creating the factory does not touch them. A null
    // result from the module throws a NullPointerException in the static method below.
    return provideGetATInternetPrivacyModeUseCase(module, sharedprefProvider.get());
  }

  public static UserDataModule_ProvideGetATInternetPrivacyModeUseCaseFactory create(
      UserDataModule module, Provider<SharedPreferences> sharedprefProvider) {
    return new UserDataModule_ProvideGetATInternetPrivacyModeUseCaseFactory(module, sharedprefProvider);
  }

  public static GetATInternetPrivacyModeUseCase provideGetATInternetPrivacyModeUseCase(
      UserDataModule instance, SharedPreferences sharedpref) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetATInternetPrivacyModeUseCase(sharedpref));
  }
}
