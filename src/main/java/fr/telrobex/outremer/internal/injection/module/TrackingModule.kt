/*
 * Dagger module that builds the analytics chain: a singleton PianoAnalytics configured with a
 * collect domain and site, wrapped by TrackingDataSourceImpl, then by TrackingRepositoryImpl
 * together with SharedPreferences and Didomi. The tracker, data source and repository are
 * singletons, so the configuration and visitor mode choice run once per component. The two use
 * cases are unscoped, so each injection gets a new one with its own CompletableAsyncTransformer,
 * but all of them share the one repository.
 */
package fr.telrobex.outremer.internal.injection.module

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import fr.telrobex.data.datasources.data.TrackingDataSource
import fr.telrobex.data.datasources.data.TrackingDataSourceImpl
import fr.telrobex.data.repositories.TrackingRepositoryImpl
import fr.telrobex.domain.repository.TrackingRepository
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.tracking.usecase.WebViewTrackingUseCase
import fr.telrobex.presentation.common.CompletableAsyncTransformer
import fr.telrobex.presentation.tracking.VisitorModeConfiguration

import io.didomi.sdk.Didomi
import io.piano.analytics.Configuration
import io.piano.analytics.PianoAnalytics

import javax.inject.Singleton

@Module
class TrackingModule {

    @Provides
    @Singleton
    fun providePianoTracker(context: Context, sharedPreferences: SharedPreferences): PianoAnalytics {
        val pianoAnalytics = PianoAnalytics.getInstance(context)
        val configuration = Configuration.Builder()
                .withCollectDomain(LOG_SERVER)
                .withSite(PROD_TRACKER)
                .build()
        // The configuration is applied before the visitor mode is set, so the tracker is already
        // pointed at its domain and site when the mode is chosen.
        pianoAnalytics.setConfiguration(configuration)
        // A missing preference reads as true, so the exempted mode is used unless the flag has
        // been stored as false. Because the provider is a singleton, a later change to the
        // preference does not reach this tracker.
        if (sharedPreferences.getBoolean("is_piano_level_unset", true)) {
            VisitorModeConfiguration.setExemptedVisitorMode(pianoAnalytics)
        } else {
            VisitorModeConfiguration.setDefaultVisitorMode(pianoAnalytics)
        }

        return pianoAnalytics
    }

    @Provides
    @Singleton
    internal fun provideTrackingDataSource(tracker: PianoAnalytics): TrackingDataSource {
        return TrackingDataSourceImpl(tracker)
    }

    @Provides
    @Singleton
    internal fun provideTrackingRepository(
        trackingDataSource: TrackingDataSource,
        sharedPreferences: SharedPreferences,
        didomi: Didomi
    ): TrackingRepository {
        // Didomi is passed to the repository along with the preferences; this module does not
        // provide it.
        return TrackingRepositoryImpl(trackingDataSource, sharedPreferences, didomi)
    }

    @Provides
    fun provideTrackingUseCase(
        trackingRepository: TrackingRepository
    ): TrackingUseCase {
        return TrackingUseCase(CompletableAsyncTransformer(), trackingRepository)
    }

    @Provides
    fun provideWebViewTrackingUseCase(
        trackingRepository: TrackingRepository
    ): WebViewTrackingUseCase {
        return WebViewTrackingUseCase(CompletableAsyncTransformer(), trackingRepository)
    }

    /**
     * These constants feed the configuration in providePianoTracker: LOG_SERVER is the collect
     * domain and PROD_TRACKER is the site.
     */
    companion object {

        const val STAGING_TRACKER = 100001
        const val PROD_TRACKER = 100000

        const val LOG_SERVER = "logs1238.xiti.com"
    }
}
