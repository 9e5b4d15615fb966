/*
 * Builds a GetNotificationsScreenDataUseCase from a GetPrincipalUseCase and a GetOthersUseCase,
 * both fetched from providers and passed to
 * UserDataModule.provideGetNotificationsScreenDataUseCase. It takes two of the main-data factory's
 * inputs but not GetCurrentUseCase. The two factories share principal and others instances only if
 * those providers return the same objects. Each get() repeats the lookups and the module call.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.usecase.GetNotificationsScreenDataUseCase;
import fr.telrobex.domain.usecase.GetOthersUseCase;
import fr.telrobex.domain.usecase.GetPrincipalUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetNotificationsScreenDataUseCaseFactory implements Factory<GetNotificationsScreenDataUseCase> {
  private final UserDataModule module;

  private final Provider<GetPrincipalUseCase> principalUseCaseProvider;

  private final Provider<GetOthersUseCase> othersUseCaseProvider;

  public UserDataModule_ProvideGetNotificationsScreenDataUseCaseFactory(UserDataModule module,
      Provider<GetPrincipalUseCase> principalUseCaseProvider,
      Provider<GetOthersUseCase> othersUseCaseProvider) {
    this.module = module;
    this.principalUseCaseProvider = principalUseCaseProvider;
    this.othersUseCaseProvider = othersUseCaseProvider;
  }

  @Override
  public GetNotificationsScreenDataUseCase get() {
    // Arguments are evaluated left to right, so the principal use case is obtained before the
    // others use case.
    return provideGetNotificationsScreenDataUseCase(module, principalUseCaseProvider.get(), othersUseCaseProvider.get());
  }

  public static UserDataModule_ProvideGetNotificationsScreenDataUseCaseFactory create(
      UserDataModule module, Provider<GetPrincipalUseCase> principalUseCaseProvider,
      Provider<GetOthersUseCase> othersUseCaseProvider) {
    return new UserDataModule_ProvideGetNotificationsScreenDataUseCaseFactory(module, principalUseCaseProvider, othersUseCaseProvider);
  }

  public static GetNotificationsScreenDataUseCase provideGetNotificationsScreenDataUseCase(
      UserDataModule instance, GetPrincipalUseCase principalUseCase,
      GetOthersUseCase othersUseCase) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetNotificationsScreenDataUseCase(principalUseCase, othersUseCase));
  }
}
