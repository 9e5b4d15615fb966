/*
 * Produces a TrackingRepository from three inputs, a TrackingDataSource, a SharedPreferences and a
 * Didomi instance, each drawn from its own provider and handed to
 * TrackingModule.provideTrackingRepository$app_prodRelease. The factory holds only the module and
 * the three providers. It resolves the inputs inside get(), not at construction, so building the
 * factory does not build the data source or Didomi. The static create and provide methods mirror
 * the constructor and get() for callers that already hold providers or values.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.datasources.data.TrackingDataSource;
import fr.telrobex.domain.repository.TrackingRepository;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackingRepository$app_prodReleaseFactory implements Factory<TrackingRepository> {
  private final TrackingModule module;

  private final Provider<TrackingDataSource> trackingDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Didomi> didomiProvider;

  public TrackingModule_ProvideTrackingRepository$app_prodReleaseFactory(TrackingModule module,
      Provider<TrackingDataSource> trackingDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Didomi> didomiProvider) {
    this.module = module;
    this.trackingDataSourceProvider = trackingDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.didomiProvider = didomiProvider;
  }

  @Override
  public TrackingRepository get() {
    // Providers are queried in argument order: the data source, then the shared preferences, then
    // Didomi. An exception from an earlier provider means the later ones are never asked.
    return provideTrackingRepository$app_prodRelease(module, trackingDataSourceProvider.get(), sharedPreferencesProvider.get(), didomiProvider.get());
  }

  public static TrackingModule_ProvideTrackingRepository$app_prodReleaseFactory create(
      TrackingModule module, Provider<TrackingDataSource> trackingDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Didomi> didomiProvider) {
    return new TrackingModule_ProvideTrackingRepository$app_prodReleaseFactory(module, trackingDataSourceProvider, sharedPreferencesProvider, didomiProvider);
  }

  public static TrackingRepository provideTrackingRepository$app_prodRelease(TrackingModule instance,
      TrackingDataSource trackingDataSource, SharedPreferences sharedPreference, Didomi didomi) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingRepository$app_prodRelease(trackingDataSource, sharedPreference, didomi));
  }
}
