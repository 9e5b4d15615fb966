/*
 * Produces a ShouldDisplayPromptUseCase from shared preferences by delegating to
 * UserDataModule.provideShouldDisplayVideoPromptUseCase. get() reads the SharedPreferences
 * provider and passes the result to the static method. That method calls the module and throws
 * NullPointerException through checkNotNullFromProvides if the module returns null.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.usecase.ShouldDisplayPromptUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideShouldDisplayVideoPromptUseCaseFactory implements Factory<ShouldDisplayPromptUseCase> {
  private final UserDataModule module;

  private final Provider<SharedPreferences> sharedprefProvider;

  public UserDataModule_ProvideShouldDisplayVideoPromptUseCaseFactory(UserDataModule module,
      Provider<SharedPreferences> sharedprefProvider) {
    this.module = module;
    this.sharedprefProvider = sharedprefProvider;
  }

  @Override
  public ShouldDisplayPromptUseCase get() {
    // The preferences provider is read on every call, so each new use case receives whatever
    // instance the provider hands out at that moment.
    return provideShouldDisplayVideoPromptUseCase(module, sharedprefProvider.get());
  }

  public static UserDataModule_ProvideShouldDisplayVideoPromptUseCaseFactory create(
      UserDataModule module, Provider<SharedPreferences> sharedprefProvider) {
    return new UserDataModule_ProvideShouldDisplayVideoPromptUseCaseFactory(module, sharedprefProvider);
  }

  public static ShouldDisplayPromptUseCase provideShouldDisplayVideoPromptUseCase(
      UserDataModule instance, SharedPreferences sharedpref) {
    return Preconditions.checkNotNullFromProvides(instance.provideShouldDisplayVideoPromptUseCase(sharedpref));
  }
}
