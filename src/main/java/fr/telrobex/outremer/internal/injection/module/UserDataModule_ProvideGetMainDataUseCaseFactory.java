/*
 * Assembles a GetMainDataUseCase from three other use cases, GetPrincipalUseCase, GetOthersUseCase
 * and GetCurrentUseCase, each taken from its own provider and passed to
 * UserDataModule.provideGetMainDataUseCase. All three inputs are use cases rather than
 * repositories, so resolving this one triggers each of those providers in turn, along with
 * whatever they depend on. Nothing is cached here, so every get() builds the use case again from
 * fresh provider lookups.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetMainDataUseCase;
import fr.telrobex.domain.usecase.GetOthersUseCase;
import fr.telrobex.domain.usecase.GetPrincipalUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetMainDataUseCaseFactory implements Factory<GetMainDataUseCase> {
  private final UserDataModule module;

  private final Provider<GetPrincipalUseCase> principalUseCaseProvider;

  private final Provider<GetOthersUseCase> othersUseCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  public UserDataModule_ProvideGetMainDataUseCaseFactory(UserDataModule module,
      Provider<GetPrincipalUseCase> principalUseCaseProvider,
      Provider<GetOthersUseCase> othersUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.module = module;
    this.principalUseCaseProvider = principalUseCaseProvider;
    this.othersUseCaseProvider = othersUseCaseProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  @Override
  public GetMainDataUseCase get() {
    // Inputs are requested in the order principal, others, current. An exception from one provider
    // leaves the later ones unqueried.
    return provideGetMainDataUseCase(module, principalUseCaseProvider.get(), othersUseCaseProvider.get(), getCurrentUseCaseProvider.get());
  }

  public static UserDataModule_ProvideGetMainDataUseCaseFactory create(UserDataModule module,
      Provider<GetPrincipalUseCase> principalUseCaseProvider,
      Provider<GetOthersUseCase> othersUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new UserDataModule_ProvideGetMainDataUseCaseFactory(module, principalUseCaseProvider, othersUseCaseProvider, getCurrentUseCaseProvider);
  }

  public static GetMainDataUseCase provideGetMainDataUseCase(UserDataModule instance,
      GetPrincipalUseCase principalUseCase, GetOthersUseCase othersUseCase,
      GetCurrentUseCase getCurrentUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetMainDataUseCase(principalUseCase, othersUseCase, getCurrentUseCase));
  }
}
