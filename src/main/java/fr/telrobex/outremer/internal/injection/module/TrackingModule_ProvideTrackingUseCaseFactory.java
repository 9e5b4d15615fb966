/*
 * Turns a TrackingRepository provider into a TrackingUseCase factory by passing the repository to
 * TrackingModule.provideTrackingUseCase. The repository is fetched from its provider on every
 * get(), so whether callers share one repository depends on that provider, not on this class.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.TrackingRepository;
import fr.telrobex.domain.tracking.usecase.TrackingUseCase;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackingUseCaseFactory implements Factory<TrackingUseCase> {
  private final TrackingModule module;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public TrackingModule_ProvideTrackingUseCaseFactory(TrackingModule module,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.module = module;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public TrackingUseCase get() {
    return provideTrackingUseCase(module, trackingRepositoryProvider.get());
  }

  public static TrackingModule_ProvideTrackingUseCaseFactory create(TrackingModule module,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new TrackingModule_ProvideTrackingUseCaseFactory(module, trackingRepositoryProvider);
  }

  public static TrackingUseCase provideTrackingUseCase(TrackingModule instance,
      TrackingRepository trackingRepository) {
    // Throws a NullPointerException if the module returns null, so get() never hands out a null
    // use case.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingUseCase(trackingRepository));
  }
}
