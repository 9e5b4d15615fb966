/*
 * Supplies a GetOnBoardingNotificationsScreenDataUseCase by taking an OnBoardingDataRepository
 * from its provider and passing it to
 * UserDataModule.provideGetOnBoardingNotificationsScreenDataUseCase. The notifications-screen
 * factory combines two use cases, but this one takes the on-boarding repository directly as its
 * only input. That is the same type the legacy-subscriptions factory depends on.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.OnBoardingDataRepository;
import fr.telrobex.domain.usecase.GetOnBoardingNotificationsScreenDataUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideGetOnBoardingNotificationsScreenDataUseCaseFactory implements Factory<GetOnBoardingNotificationsScreenDataUseCase> {
  private final UserDataModule module;

  private final Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider;

  public UserDataModule_ProvideGetOnBoardingNotificationsScreenDataUseCaseFactory(
      UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    this.module = module;
    this.onBoardingDataRepositoryProvider = onBoardingDataRepositoryProvider;
  }

  @Override
  public GetOnBoardingNotificationsScreenDataUseCase get() {
    // The repository lookup happens at call time, so each get() may receive a different repository
    // if its provider is unscoped. The module method also runs again on each call.
    return provideGetOnBoardingNotificationsScreenDataUseCase(module, onBoardingDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideGetOnBoardingNotificationsScreenDataUseCaseFactory create(
      UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider) {
    return new UserDataModule_ProvideGetOnBoardingNotificationsScreenDataUseCaseFactory(module, onBoardingDataRepositoryProvider);
  }

  public static GetOnBoardingNotificationsScreenDataUseCase provideGetOnBoardingNotificationsScreenDataUseCase(
      UserDataModule instance, OnBoardingDataRepository onBoardingDataRepository) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetOnBoardingNotificationsScreenDataUseCase(onBoardingDataRepository));
  }
}
