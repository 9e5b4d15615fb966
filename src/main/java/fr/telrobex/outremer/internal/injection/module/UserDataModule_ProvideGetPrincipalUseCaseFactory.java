/*
 * Supplies GetPrincipalUseCase to Dagger. get() resolves a UserDataRepository and passes it, with
 * the module, to the static provide method. That method calls
 * UserDataModule.provideGetPrincipalUseCase and throws NullPointerException if it returns null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.UserDataRepository;
import fr.telrobex.domain.usecase.GetPrincipalUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetPrincipalUseCaseFactory implements Factory<GetPrincipalUseCase> {
  private final UserDataModule module;

  /**
   * Unlike the factories here that take UserDataRepositoryImpl, this one requests the
   * UserDataRepository interface, so it receives whatever the graph binds to that interface key.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataModule_ProvideGetPrincipalUseCaseFactory(UserDataModule module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public GetPrincipalUseCase get() {
    return provideGetPrincipalUseCase(module, userDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideGetPrincipalUseCaseFactory create(UserDataModule module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataModule_ProvideGetPrincipalUseCaseFactory(module, userDataRepositoryProvider);
  }

  public static GetPrincipalUseCase provideGetPrincipalUseCase(UserDataModule instance,
      UserDataRepository userDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPrincipalUseCase(userDataRepository));
  }
}
