/*
 * Builds an UpdatePrincipalAndOthersUseCase from a UserDataRepository and a UAirship instance
 * through UserDataModule. get() resolves the repository first and the airship second, then hands
 * both to the static provide method. That method calls the module and throws if the module returns
 * null. Nothing is resolved or cached at construction.
 */
package fr.telrobex.outremer.internal.injection.module;

import com.urbanairship.UAirship;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.UserDataRepository;
import fr.telrobex.domain.usecase.UpdatePrincipalAndOthersUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideUpdatePrincipalAndOthersUseCaseFactory implements Factory<UpdatePrincipalAndOthersUseCase> {
  private final UserDataModule module;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Supplies the UAirship instance. Its get() runs after the repository's, so a failure here
   * leaves an already resolved repository unused.
   */
  private final Provider<UAirship> airshipProvider;

  public UserDataModule_ProvideUpdatePrincipalAndOthersUseCaseFactory(UserDataModule module,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UAirship> airshipProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.airshipProvider = airshipProvider;
  }

  @Override
  public UpdatePrincipalAndOthersUseCase get() {
    return provideUpdatePrincipalAndOthersUseCase(module, userDataRepositoryProvider.get(), airshipProvider.get());
  }

  public static UserDataModule_ProvideUpdatePrincipalAndOthersUseCaseFactory create(
      UserDataModule module, Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UAirship> airshipProvider) {
    return new UserDataModule_ProvideUpdatePrincipalAndOthersUseCaseFactory(module, userDataRepositoryProvider, airshipProvider);
  }

  public static UpdatePrincipalAndOthersUseCase provideUpdatePrincipalAndOthersUseCase(
      UserDataModule instance, UserDataRepository userDataRepository, UAirship airship) {
    // checkNotNullFromProvides makes a null from the module fail here with NullPointerException,
    // rather than later where the use case is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePrincipalAndOthersUseCase(userDataRepository, airship));
  }
}
