/*
 * Supplies SaveOthersUseCase to Dagger. get() resolves a UserDataRepositoryImpl and passes it,
 * with the module, to the static provide method. That method calls
 * UserDataModule.provideSaveOthersUseCase and throws NullPointerException if it returns null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.UserDataRepositoryImpl;
import fr.telrobex.domain.usecase.SaveOthersUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideSaveOthersUseCaseFactory implements Factory<SaveOthersUseCase> {
  private final UserDataModule module;

  /**
   * Keyed on the concrete UserDataRepositoryImpl rather than the UserDataRepository interface, so
   * it draws on that class's binding.
   */
  private final Provider<UserDataRepositoryImpl> userDataRepositoryProvider;

  public UserDataModule_ProvideSaveOthersUseCaseFactory(UserDataModule module,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public SaveOthersUseCase get() {
    return provideSaveOthersUseCase(module, userDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideSaveOthersUseCaseFactory create(UserDataModule module,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    return new UserDataModule_ProvideSaveOthersUseCaseFactory(module, userDataRepositoryProvider);
  }

  public static SaveOthersUseCase provideSaveOthersUseCase(UserDataModule instance,
      UserDataRepositoryImpl userDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveOthersUseCase(userDataRepository));
  }
}
