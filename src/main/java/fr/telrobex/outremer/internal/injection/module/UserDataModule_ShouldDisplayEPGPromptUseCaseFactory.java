/*
 * Provides a ShouldDisplayEPGPromptUseCase from shared preferences by calling
 * UserDataModule.ShouldDisplayEPGPromptUseCase. get() resolves the preferences provider and
 * forwards it to the static method of the same name. That method returns the module's use case and
 * throws NullPointerException if it is null.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.usecase.ShouldDisplayEPGPromptUseCase;

import javax.inject.Provider;

public final class UserDataModule_ShouldDisplayEPGPromptUseCaseFactory implements Factory<ShouldDisplayEPGPromptUseCase> {
  private final UserDataModule module;

  private final Provider<SharedPreferences> sharedprefProvider;

  public UserDataModule_ShouldDisplayEPGPromptUseCaseFactory(UserDataModule module,
      Provider<SharedPreferences> sharedprefProvider) {
    this.module = module;
    this.sharedprefProvider = sharedprefProvider;
  }

  @Override
  public ShouldDisplayEPGPromptUseCase get() {
    // This calls the static method of this class, not a constructor; the method shares its name
    // with the type it returns.
    return ShouldDisplayEPGPromptUseCase(module, sharedprefProvider.get());
  }

  public static UserDataModule_ShouldDisplayEPGPromptUseCaseFactory create(UserDataModule module,
      Provider<SharedPreferences> sharedprefProvider) {
    return new UserDataModule_ShouldDisplayEPGPromptUseCaseFactory(module, sharedprefProvider);
  }

  public static ShouldDisplayEPGPromptUseCase ShouldDisplayEPGPromptUseCase(UserDataModule instance,
      SharedPreferences sharedpref) {
    return Preconditions.checkNotNullFromProvides(instance.ShouldDisplayEPGPromptUseCase(sharedpref));
  }
}
