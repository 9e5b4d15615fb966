/*
 * Wires an UpdateOnBoardingOthersUseCase to the OnBoardingDataRepository by calling
 * UserDataModule.provideUpdateOnBoardingOthersUseCase. The constructor keeps the module and the
 * repository provider. get() resolves the repository at each call and delegates to the static
 * method, which returns the module's result after rejecting null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.OnBoardingDataRepository;
import fr.telrobex.domain.usecase.UpdateOnBoardingOthersUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideUpdateOnBoardingOthersUseCaseFactory implements Factory<UpdateOnBoardingOthersUseCase> {
  private final UserDataModule module;

  private final Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider;

  public UserDataModule_ProvideUpdateOnBoardingOthersUseCaseFactory(UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    this.module = module;
    this.onBoardingDataRepositoryProvider = onBoardingDataRepositoryProvider;
  }

  @Override
  public UpdateOnBoardingOthersUseCase get() {
    // The repository is fetched here rather than in the constructor, so obtaining it is postponed
    // until a use case is actually requested.
    return provideUpdateOnBoardingOthersUseCase(module, onBoardingDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideUpdateOnBoardingOthersUseCaseFactory create(
      UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    return new UserDataModule_ProvideUpdateOnBoardingOthersUseCaseFactory(module, onBoardingDataRepositoryProvider);
  }

  public static UpdateOnBoardingOthersUseCase provideUpdateOnBoardingOthersUseCase(
      UserDataModule instance, OnBoardingDataRepository onBoardingDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateOnBoardingOthersUseCase(onBoardingDataRepository));
  }
}
