/*
 * Supplies a SetOnBoardingPushPreferencesUseCase by passing an OnBoardingDataRepository from its
 * provider to the UserDataModule provide method. The constructor and create() only store
 * references. get() resolves the repository and then delegates to the static method. Every call
 * repeats both steps because nothing is cached here.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.OnBoardingDataRepository;
import fr.telrobex.domain.usecase.SetOnBoardingPushPreferencesUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideSetOnBoardingPushPreferencesUseCaseFactory implements Factory<SetOnBoardingPushPreferencesUseCase> {
  private final UserDataModule module;

  private final Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider;

  /**
   * The module must be non-null by the time get() runs, because the static method calls it
   * directly.
   */
  public UserDataModule_ProvideSetOnBoardingPushPreferencesUseCaseFactory(UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    this.module = module;
    this.onBoardingDataRepositoryProvider = onBoardingDataRepositoryProvider;
  }

  @Override
  public SetOnBoardingPushPreferencesUseCase get() {
    return provideSetOnBoardingPushPreferencesUseCase(module, onBoardingDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideSetOnBoardingPushPreferencesUseCaseFactory create(
      UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    return new UserDataModule_ProvideSetOnBoardingPushPreferencesUseCaseFactory(module, onBoardingDataRepositoryProvider);
  }

  public static SetOnBoardingPushPreferencesUseCase provideSetOnBoardingPushPreferencesUseCase(
      UserDataModule instance, OnBoardingDataRepository onBoardingDataRepository) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // a null use case never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSetOnBoardingPushPreferencesUseCase(onBoardingDataRepository));
  }
}
