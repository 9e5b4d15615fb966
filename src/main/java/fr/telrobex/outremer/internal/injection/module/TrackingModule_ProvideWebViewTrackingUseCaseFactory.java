/*
 * Supplies a WebViewTrackingUseCase by fetching a TrackingRepository from its provider and passing
 * it to TrackingModule.provideWebViewTrackingUseCase. It has the same shape as the TrackingUseCase
 * factory and takes the same repository provider type. The two use cases are therefore built on
 * one repository only if that provider returns a single instance.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.TrackingRepository;
import fr.telrobex.domain.tracking.usecase.WebViewTrackingUseCase;

import javax.inject.Provider;

public final class TrackingModule_ProvideWebViewTrackingUseCaseFactory implements Factory<WebViewTrackingUseCase> {
  private final TrackingModule module;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public TrackingModule_ProvideWebViewTrackingUseCaseFactory(TrackingModule module,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.module = module;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public WebViewTrackingUseCase get() {
    // Each call repeats the repository lookup and the module call; this class caches neither.
    return provideWebViewTrackingUseCase(module, trackingRepositoryProvider.get());
  }

  public static TrackingModule_ProvideWebViewTrackingUseCaseFactory create(TrackingModule module,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new TrackingModule_ProvideWebViewTrackingUseCaseFactory(module, trackingRepositoryProvider);
  }

  public static WebViewTrackingUseCase provideWebViewTrackingUseCase(TrackingModule instance,
      TrackingRepository trackingRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewTrackingUseCase(trackingRepository));
  }
}
