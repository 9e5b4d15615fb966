/*
 * Supplies GetPrincipalOthersAndNotificationsUseCase to Dagger. get() resolves a
 * UserDataRepositoryImpl and delegates to the static provide method. That method asks
 * UserDataModule to build the use case and rejects a null result with NullPointerException.
 * Nothing is cached here, so each get() builds through the module again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.UserDataRepositoryImpl;
import fr.telrobex.domain.usecase.GetPrincipalOthersAndNotificationsUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetPrincipalOthersAndNotificationsUseCaseFactory implements Factory<GetPrincipalOthersAndNotificationsUseCase> {
  private final UserDataModule module;

  private final Provider<UserDataRepositoryImpl> userDataRepositoryProvider;

  public UserDataModule_ProvideGetPrincipalOthersAndNotificationsUseCaseFactory(
      UserDataModule module, Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public GetPrincipalOthersAndNotificationsUseCase get() {
    return provideGetPrincipalOthersAndNotificationsUseCase(module, userDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideGetPrincipalOthersAndNotificationsUseCaseFactory create(
      UserDataModule module, Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    return new UserDataModule_ProvideGetPrincipalOthersAndNotificationsUseCaseFactory(module, userDataRepositoryProvider);
  }

  /**
   * Being static, this lets a caller that already holds a resolved repository build the use case
   * without creating a factory; the null check applies on that path as well.
   */
  public static GetPrincipalOthersAndNotificationsUseCase provideGetPrincipalOthersAndNotificationsUseCase(
      UserDataModule instance, UserDataRepositoryImpl userDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPrincipalOthersAndNotificationsUseCase(userDataRepository));
  }
}
