/*
 * Supplies ResetCurrentUseCase to Dagger. get() resolves a UserDataRepositoryImpl from its
 * provider and hands it, with the module, to the static provide method. That method builds the use
 * case through UserDataModule and throws NullPointerException if the result is null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.UserDataRepositoryImpl;
import fr.telrobex.domain.usecase.ResetCurrentUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideResetCurrentUseCaseFactory implements Factory<ResetCurrentUseCase> {
  private final UserDataModule module;

  private final Provider<UserDataRepositoryImpl> userDataRepositoryProvider;

  public UserDataModule_ProvideResetCurrentUseCaseFactory(UserDataModule module,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public ResetCurrentUseCase get() {
    // The repository is looked up anew from its provider on every call; whether the same
    // repository instance comes back depends on how the graph binds UserDataRepositoryImpl.
    return provideResetCurrentUseCase(module, userDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideResetCurrentUseCaseFactory create(UserDataModule module,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    return new UserDataModule_ProvideResetCurrentUseCaseFactory(module, userDataRepositoryProvider);
  }

  public static ResetCurrentUseCase provideResetCurrentUseCase(UserDataModule instance,
      UserDataRepositoryImpl userDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideResetCurrentUseCase(userDataRepository));
  }
}
