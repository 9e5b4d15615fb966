/*
 * Supplies GetSummaryScreenDataUseCase to Dagger from a single dependency, the
 * OnBoardingDataRepository interface. get() resolves that repository and calls the static provide
 * method. The provide method builds the use case through UserDataModule and throws
 * NullPointerException on a null result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.OnBoardingDataRepository;
import fr.telrobex.domain.usecase.GetSummaryScreenDataUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetSummaryScreenDataUseCaseFactory implements Factory<GetSummaryScreenDataUseCase> {
  private final UserDataModule module;

  private final Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider;

  public UserDataModule_ProvideGetSummaryScreenDataUseCaseFactory(UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    this.module = module;
    this.onBoardingDataRepositoryProvider = onBoardingDataRepositoryProvider;
  }

  @Override
  public GetSummaryScreenDataUseCase get() {
    return provideGetSummaryScreenDataUseCase(module, onBoardingDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideGetSummaryScreenDataUseCaseFactory create(
      UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    return new UserDataModule_ProvideGetSummaryScreenDataUseCaseFactory(module, onBoardingDataRepositoryProvider);
  }

  /**
   * Static entry point that skips provider lookup; callers pass the module and a ready repository,
   * and the module's result still passes through the non-null check.
   */
  public static GetSummaryScreenDataUseCase provideGetSummaryScreenDataUseCase(UserDataModule instance,
      OnBoardingDataRepository onBoardingDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSummaryScreenDataUseCase(onBoardingDataRepository));
  }
}
