/*
 * Supplies GetPrincipalScreenDataUseCase to Dagger by composing three lower-level use cases. get()
 * resolves the principal, others and legacy subscriptions use cases from their providers. It
 * passes them, with the module, to the static provide method, which calls
 * UserDataModule.provideGetPrincipalScreenUseCase. A null result from the module raises
 * NullPointerException instead of reaching the caller. Each get() repeats the whole lookup and
 * build, because the factory keeps no instance.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.usecase.GetLegacySubsUseCase;
import fr.telrobex.domain.usecase.GetOthersUseCase;
import fr.telrobex.domain.usecase.GetPrincipalScreenDataUseCase;
import fr.telrobex.domain.usecase.GetPrincipalUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetPrincipalScreenUseCaseFactory implements Factory<GetPrincipalScreenDataUseCase> {
  private final UserDataModule module;

  private final Provider<GetPrincipalUseCase> principalUseCaseProvider;

  private final Provider<GetOthersUseCase> othersUseCaseProvider;

  private final Provider<GetLegacySubsUseCase> legacySubsUseCaseProvider;

  public UserDataModule_ProvideGetPrincipalScreenUseCaseFactory(UserDataModule module,
      Provider<GetPrincipalUseCase> principalUseCaseProvider,
      Provider<GetOthersUseCase> othersUseCaseProvider,
      Provider<GetLegacySubsUseCase> legacySubsUseCaseProvider) {
    this.module = module;
    this.principalUseCaseProvider = principalUseCaseProvider;
    this.othersUseCaseProvider = othersUseCaseProvider;
    this.legacySubsUseCaseProvider = legacySubsUseCaseProvider;
  }

  @Override
  public GetPrincipalScreenDataUseCase get() {
    // The argument order here follows the provide method's parameters, which in turn follow the
    // module method's; adding or reordering a dependency means changing the field, constructor,
    // create and both calls together.
    return provideGetPrincipalScreenUseCase(module, principalUseCaseProvider.get(), othersUseCaseProvider.get(), legacySubsUseCaseProvider.get());
  }

  public static UserDataModule_ProvideGetPrincipalScreenUseCaseFactory create(
      UserDataModule module, Provider<GetPrincipalUseCase> principalUseCaseProvider,
      Provider<GetOthersUseCase> othersUseCaseProvider,
      Provider<GetLegacySubsUseCase> legacySubsUseCaseProvider) {
    return new UserDataModule_ProvideGetPrincipalScreenUseCaseFactory(module, principalUseCaseProvider, othersUseCaseProvider, legacySubsUseCaseProvider);
  }

  public static GetPrincipalScreenDataUseCase provideGetPrincipalScreenUseCase(
      UserDataModule instance, GetPrincipalUseCase principalUseCase, GetOthersUseCase othersUseCase,
      GetLegacySubsUseCase legacySubsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPrincipalScreenUseCase(principalUseCase, othersUseCase, legacySubsUseCase));
  }
}
