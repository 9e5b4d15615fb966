/*
 * Supplies GetOthersUseCase to Dagger. Each get() pulls a UserDataRepositoryImpl from its provider
 * and passes it, with the module, to the static provide method. That method calls
 * UserDataModule.provideGetOthersUseCase and throws NullPointerException on a null result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.UserDataRepositoryImpl;
import fr.telrobex.domain.usecase.GetOthersUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetOthersUseCaseFactory implements Factory<GetOthersUseCase> {
  private final UserDataModule module;

  /**
   * Typed to the concrete UserDataRepositoryImpl, so the graph must be able to supply that exact
   * class; a binding for the UserDataRepository interface alone does not satisfy this key.
   */
  private final Provider<UserDataRepositoryImpl> userDataRepositoryProvider;

  public UserDataModule_ProvideGetOthersUseCaseFactory(UserDataModule module,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public GetOthersUseCase get() {
    return provideGetOthersUseCase(module, userDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideGetOthersUseCaseFactory create(UserDataModule module,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    return new UserDataModule_ProvideGetOthersUseCaseFactory(module, userDataRepositoryProvider);
  }

  public static GetOthersUseCase provideGetOthersUseCase(UserDataModule instance,
      UserDataRepositoryImpl userDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetOthersUseCase(userDataRepository));
  }
}
