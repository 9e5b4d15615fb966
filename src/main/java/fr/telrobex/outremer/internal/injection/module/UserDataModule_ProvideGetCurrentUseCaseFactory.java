/*
 * Supplies a GetCurrentUseCase by fetching a UserDataRepository, the interface type, and passing
 * it to UserDataModule.provideGetCurrentUseCase. The contact-URL and main-data factories in this
 * package both take a GetCurrentUseCase provider that this factory can serve. A change to what
 * this method returns can therefore reach both of them.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.UserDataRepository;
import fr.telrobex.domain.usecase.GetCurrentUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetCurrentUseCaseFactory implements Factory<GetCurrentUseCase> {
  private final UserDataModule module;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataModule_ProvideGetCurrentUseCaseFactory(UserDataModule module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public GetCurrentUseCase get() {
    // The repository is looked up again and the module method runs again on every call; no
    // instance is kept.
    return provideGetCurrentUseCase(module, userDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideGetCurrentUseCaseFactory create(UserDataModule module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataModule_ProvideGetCurrentUseCaseFactory(module, userDataRepositoryProvider);
  }

  public static GetCurrentUseCase provideGetCurrentUseCase(UserDataModule instance,
      UserDataRepository userDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentUseCase(userDataRepository));
  }
}
