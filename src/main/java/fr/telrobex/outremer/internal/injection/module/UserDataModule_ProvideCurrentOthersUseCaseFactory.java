/*
 * Provides a SaveCurrentUseCase by passing a UserDataRepositoryImpl, taken from its provider, to
 * UserDataModule.provideCurrentOthersUseCase. The dependency is the concrete repository class, not
 * the UserDataRepository interface that the GetCurrentUseCase factory uses. The binding graph must
 * therefore be able to supply UserDataRepositoryImpl itself.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.UserDataRepositoryImpl;
import fr.telrobex.domain.usecase.SaveCurrentUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideCurrentOthersUseCaseFactory implements Factory<SaveCurrentUseCase> {
  private final UserDataModule module;

  private final Provider<UserDataRepositoryImpl> userDataRepositoryProvider;

  public UserDataModule_ProvideCurrentOthersUseCaseFactory(UserDataModule module,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public SaveCurrentUseCase get() {
    return provideCurrentOthersUseCase(module, userDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideCurrentOthersUseCaseFactory create(UserDataModule module,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    return new UserDataModule_ProvideCurrentOthersUseCaseFactory(module, userDataRepositoryProvider);
  }

  public static SaveCurrentUseCase provideCurrentOthersUseCase(UserDataModule instance,
      UserDataRepositoryImpl userDataRepository) {
    // The module's result is checked for null before it is returned; a null raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentOthersUseCase(userDataRepository));
  }
}
