/*
 * Supplies ResetOnBoardingStateUseCase to Dagger from two repositories. get() resolves a
 * UserDataRepositoryImpl and then an OnBoardingDataRepository. It passes both, with the module, to
 * the static provide method, which calls UserDataModule.provideResetOnBoardingStateUseCase. A null
 * result from the module raises NullPointerException, and no instance is kept between calls.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.UserDataRepositoryImpl;
import fr.telrobex.domain.repository.OnBoardingDataRepository;
import fr.telrobex.domain.usecase.ResetOnBoardingStateUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideResetOnBoardingStateUseCaseFactory implements Factory<ResetOnBoardingStateUseCase> {
  private final UserDataModule module;

  private final Provider<UserDataRepositoryImpl> userDataRepositoryProvider;

  /**
   * This dependency uses the interface key while the user repository above uses the concrete
   * class, so the two are resolved through separate bindings.
   */
  private final Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider;

  public UserDataModule_ProvideResetOnBoardingStateUseCaseFactory(UserDataModule module,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.onBoardingDataRepositoryProvider = onBoardingDataRepositoryProvider;
  }

  @Override
  public ResetOnBoardingStateUseCase get() {
    // The user repository is resolved before the onboarding repository, and this order matches the
    // module method's parameter list.
    return provideResetOnBoardingStateUseCase(module, userDataRepositoryProvider.get(), onBoardingDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideResetOnBoardingStateUseCaseFactory create(
      UserDataModule module, Provider<UserDataRepositoryImpl> userDataRepositoryProvider,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    return new UserDataModule_ProvideResetOnBoardingStateUseCaseFactory(module, userDataRepositoryProvider, onBoardingDataRepositoryProvider);
  }

  public static ResetOnBoardingStateUseCase provideResetOnBoardingStateUseCase(UserDataModule instance,
      UserDataRepositoryImpl userDataRepository,
      OnBoardingDataRepository onBoardingDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideResetOnBoardingStateUseCase(userDataRepository, onBoardingDataRepository));
  }
}
