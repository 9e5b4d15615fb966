/*
 * Provides a GetContactUrlUseCase built on a GetCurrentUseCase: get() draws the latter from its
 * provider and hands it to UserDataModule.provideGetContactUrlUseCase. The GetCurrentUseCase it
 * needs can itself be supplied from a UserDataRepository by
 * UserDataModule_ProvideGetCurrentUseCaseFactory, which makes this a second-level binding.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.usecase.GetContactUrlUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetContactUrlUseCaseFactory implements Factory<GetContactUrlUseCase> {
  private final UserDataModule module;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  public UserDataModule_ProvideGetContactUrlUseCaseFactory(UserDataModule module,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.module = module;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  @Override
  public GetContactUrlUseCase get() {
    return provideGetContactUrlUseCase(module, getCurrentUseCaseProvider.get());
  }

  public static UserDataModule_ProvideGetContactUrlUseCaseFactory create(UserDataModule module,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new UserDataModule_ProvideGetContactUrlUseCaseFactory(module, getCurrentUseCaseProvider);
  }

  public static GetContactUrlUseCase provideGetContactUrlUseCase(UserDataModule instance,
      GetCurrentUseCase getCurrentUseCase) {
    // A null from the module becomes a NullPointerException, so callers of get() can rely on a
    // non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideGetContactUrlUseCase(getCurrentUseCase));
  }
}
