/*
 * Supplies GetOthersScreenDataUseCase instances to Dagger by building each one from three other
 * bindings and a UserDataModule method. get() pulls the principal use case, the others use case
 * and the onboarding repository from their providers, in that order. It then hands them, with the
 * module, to the static provide method. That method calls the module and throws
 * NullPointerException if the module returns null. The factory keeps no instance of its own, so
 * each get() asks the module again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.OnBoardingDataRepository;
import fr.telrobex.domain.usecase.GetOthersScreenDataUseCase;
import fr.telrobex.domain.usecase.GetOthersUseCase;
import fr.telrobex.domain.usecase.GetPrincipalUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetOthersScreenDataUseCaseFactory implements Factory<GetOthersScreenDataUseCase> {
  private final UserDataModule module;

  private final Provider<GetPrincipalUseCase> principalUseCaseProvider;

  private final Provider<GetOthersUseCase> othersUseCaseProvider;

  private final Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider;

  public UserDataModule_ProvideGetOthersScreenDataUseCaseFactory(UserDataModule module,
      Provider<GetPrincipalUseCase> principalUseCaseProvider,
      Provider<GetOthersUseCase> othersUseCaseProvider,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    this.module = module;
    this.principalUseCaseProvider = principalUseCaseProvider;
    this.othersUseCaseProvider = othersUseCaseProvider;
    this.onBoardingDataRepositoryProvider = onBoardingDataRepositoryProvider;
  }

  @Override
  public GetOthersScreenDataUseCase get() {
    // Java evaluates the three provider calls left to right before the module method runs, so an
    // error while resolving any dependency is thrown here and the module is never reached.
    return provideGetOthersScreenDataUseCase(module, principalUseCaseProvider.get(), othersUseCaseProvider.get(), onBoardingDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideGetOthersScreenDataUseCaseFactory create(
      UserDataModule module, Provider<GetPrincipalUseCase> principalUseCaseProvider,
      Provider<GetOthersUseCase> othersUseCaseProvider,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    return new UserDataModule_ProvideGetOthersScreenDataUseCaseFactory(module, principalUseCaseProvider, othersUseCaseProvider, onBoardingDataRepositoryProvider);
  }

  public static GetOthersScreenDataUseCase provideGetOthersScreenDataUseCase(UserDataModule instance,
      GetPrincipalUseCase principalUseCase, GetOthersUseCase othersUseCase,
      OnBoardingDataRepository onBoardingDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetOthersScreenDataUseCase(principalUseCase, othersUseCase, onBoardingDataRepository));
  }
}
