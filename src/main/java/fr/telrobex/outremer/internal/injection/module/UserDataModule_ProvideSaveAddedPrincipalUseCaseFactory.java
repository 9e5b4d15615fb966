/*
 * Supplies SaveAddedPrincipalUseCase to Dagger. get() resolves the OnBoardingDataRepository
 * interface and delegates to the static provide method. That method asks UserDataModule for the
 * use case and throws NullPointerException on null. The factory holds only the module and the
 * provider, so it can be shared across threads only as far as they are.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.OnBoardingDataRepository;
import fr.telrobex.domain.usecase.SaveAddedPrincipalUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideSaveAddedPrincipalUseCaseFactory implements Factory<SaveAddedPrincipalUseCase> {
  private final UserDataModule module;

  private final Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider;

  public UserDataModule_ProvideSaveAddedPrincipalUseCaseFactory(UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    this.module = module;
    this.onBoardingDataRepositoryProvider = onBoardingDataRepositoryProvider;
  }

  @Override
  public SaveAddedPrincipalUseCase get() {
    return provideSaveAddedPrincipalUseCase(module, onBoardingDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideSaveAddedPrincipalUseCaseFactory create(UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    return new UserDataModule_ProvideSaveAddedPrincipalUseCaseFactory(module, onBoardingDataRepositoryProvider);
  }

  public static SaveAddedPrincipalUseCase provideSaveAddedPrincipalUseCase(UserDataModule instance,
      OnBoardingDataRepository onBoardingDataRepository) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null, so
    // callers get exactly what the module built.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveAddedPrincipalUseCase(onBoardingDataRepository));
  }
}
