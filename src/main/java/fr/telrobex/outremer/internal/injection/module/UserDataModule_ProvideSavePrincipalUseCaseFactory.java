/*
 * Supplies SavePrincipalUseCase to Dagger. get() resolves the UserDataRepository interface and
 * passes it, with the module, to the static provide method. That method calls
 * UserDataModule.provideSavePrincipalUseCase and throws NullPointerException on a null result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.UserDataRepository;
import fr.telrobex.domain.usecase.SavePrincipalUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideSavePrincipalUseCaseFactory implements Factory<SavePrincipalUseCase> {
  private final UserDataModule module;

  /**
   * Interface-typed like the GetPrincipalUseCase factory, so both draw on the same
   * UserDataRepository binding key.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataModule_ProvideSavePrincipalUseCaseFactory(UserDataModule module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public SavePrincipalUseCase get() {
    return provideSavePrincipalUseCase(module, userDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideSavePrincipalUseCaseFactory create(UserDataModule module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataModule_ProvideSavePrincipalUseCaseFactory(module, userDataRepositoryProvider);
  }

  public static SavePrincipalUseCase provideSavePrincipalUseCase(UserDataModule instance,
      UserDataRepository userDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavePrincipalUseCase(userDataRepository));
  }
}
