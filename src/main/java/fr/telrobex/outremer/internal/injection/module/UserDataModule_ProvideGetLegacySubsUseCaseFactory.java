/*
 * Produces a GetLegacySubsUseCase from an OnBoardingDataRepository, pulled from its provider and
 * handed to UserDataModule.provideGetLegacySubsUseCase. The on-boarding notifications factory
 * depends on the same repository type. The two use cases share a data source only when the
 * repository provider returns a single instance.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.OnBoardingDataRepository;
import fr.telrobex.domain.usecase.GetLegacySubsUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetLegacySubsUseCaseFactory implements Factory<GetLegacySubsUseCase> {
  private final UserDataModule module;

  private final Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider;

  public UserDataModule_ProvideGetLegacySubsUseCaseFactory(UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    this.module = module;
    this.onBoardingDataRepositoryProvider = onBoardingDataRepositoryProvider;
  }

  @Override
  public GetLegacySubsUseCase get() {
    // The repository is resolved lazily, on each get(), not when the factory is created or passed
    // around.
    return provideGetLegacySubsUseCase(module, onBoardingDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideGetLegacySubsUseCaseFactory create(UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    return new UserDataModule_ProvideGetLegacySubsUseCaseFactory(module, onBoardingDataRepositoryProvider);
  }

  public static GetLegacySubsUseCase provideGetLegacySubsUseCase(UserDataModule instance,
      OnBoardingDataRepository onBoardingDataRepository) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetLegacySubsUseCase(onBoardingDataRepository));
  }
}
