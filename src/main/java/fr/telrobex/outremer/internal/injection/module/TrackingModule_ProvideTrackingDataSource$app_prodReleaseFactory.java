/*
 * Wraps TrackingModule.provideTrackingDataSource$app_prodRelease as a Factory of
 * TrackingDataSource and feeds it the PianoAnalytics obtained from a tracker provider. No result
 * is stored here, so each get() asks that provider again and calls the module again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.datasources.data.TrackingDataSource;

import io.piano.analytics.PianoAnalytics;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackingDataSource$app_prodReleaseFactory implements Factory<TrackingDataSource> {
  private final TrackingModule module;

  private final Provider<PianoAnalytics> trackerProvider;

  public TrackingModule_ProvideTrackingDataSource$app_prodReleaseFactory(TrackingModule module,
      Provider<PianoAnalytics> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackingDataSource get() {
    return provideTrackingDataSource$app_prodRelease(module, trackerProvider.get());
  }

  public static TrackingModule_ProvideTrackingDataSource$app_prodReleaseFactory create(
      TrackingModule module, Provider<PianoAnalytics> trackerProvider) {
    return new TrackingModule_ProvideTrackingDataSource$app_prodReleaseFactory(module, trackerProvider);
  }

  public static TrackingDataSource provideTrackingDataSource$app_prodRelease(
      TrackingModule instance, PianoAnalytics tracker) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // caller. The static form also lets callers pass a tracker they have already built, without
    // creating a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingDataSource$app_prodRelease(tracker));
  }
}
