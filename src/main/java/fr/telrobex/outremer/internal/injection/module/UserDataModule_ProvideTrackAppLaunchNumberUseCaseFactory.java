/*
 * Creates a TrackAppLaunchNumberUseCase from a TrackingRepository through UserDataModule. get()
 * resolves the repository provider, and the static provideTrackAppLaunchNumberUseCase method then
 * asks the module for the use case and null-checks the result. create() is equivalent to the
 * constructor, for wiring code that prefers a static call.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.TrackingRepository;
import fr.telrobex.domain.usecase.TrackAppLaunchNumberUseCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideTrackAppLaunchNumberUseCaseFactory implements Factory<TrackAppLaunchNumberUseCase> {
  private final UserDataModule module;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public UserDataModule_ProvideTrackAppLaunchNumberUseCaseFactory(UserDataModule module,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.module = module;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public TrackAppLaunchNumberUseCase get() {
    return provideTrackAppLaunchNumberUseCase(module, trackingRepositoryProvider.get());
  }

  public static UserDataModule_ProvideTrackAppLaunchNumberUseCaseFactory create(
      UserDataModule module, Provider<TrackingRepository> trackingRepositoryProvider) {
    return new UserDataModule_ProvideTrackAppLaunchNumberUseCaseFactory(module, trackingRepositoryProvider);
  }

  /**
   * This method can be called directly with a repository that is already resolved. A null module
   * argument fails with NullPointerException at the module call, and a null return fails inside
   * checkNotNullFromProvides.
   */
  public static TrackAppLaunchNumberUseCase provideTrackAppLaunchNumberUseCase(UserDataModule instance,
      TrackingRepository trackingRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackAppLaunchNumberUseCase(trackingRepository));
  }
}
