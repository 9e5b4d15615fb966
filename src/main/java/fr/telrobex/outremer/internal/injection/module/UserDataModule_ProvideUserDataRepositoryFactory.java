/*
 * Binds the UserDataRepository interface to a UserDataRepositoryImpl obtained from its provider,
 * routed through UserDataModule.provideUserDataRepository. Code that depends on the interface type
 * receives whatever this module method returns, after a null check.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.UserDataRepositoryImpl;
import fr.telrobex.domain.repository.UserDataRepository;

import javax.inject.Provider;

public final class UserDataModule_ProvideUserDataRepositoryFactory implements Factory<UserDataRepository> {
  private final UserDataModule module;

  /**
   * This provider is typed on the concrete UserDataRepositoryImpl, so the injector must be able to
   * supply that class for get() to succeed.
   */
  private final Provider<UserDataRepositoryImpl> userDataRepositoryProvider;

  public UserDataModule_ProvideUserDataRepositoryFactory(UserDataModule module,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataRepository get() {
    return provideUserDataRepository(module, userDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideUserDataRepositoryFactory create(UserDataModule module,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    return new UserDataModule_ProvideUserDataRepositoryFactory(module, userDataRepositoryProvider);
  }

  public static UserDataRepository provideUserDataRepository(UserDataModule instance,
      UserDataRepositoryImpl userDataRepository) {
    // The result is typed only as the interface, so injected code sees none of the
    // implementation's extra members.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataRepository(userDataRepository));
  }
}
