/*
 * Sends two favorites-screen hits through TrackingUseCase, which passes them via
 * TrackingRepositoryImpl and TrackingDataSourceImpl to the analytics tracker. The test then
 * inspects the events the tracker kept. The repository also receives the app's default preferences
 * and the consent SDK instance. An empty favorites list is reported under one page name and a
 * filled one under another. The second event names the first page as its origin, so the order of
 * the two hits matters.
 */
package fr.telrobex.domain.tracking.usecase

import android.app.Application
import android.content.Context
import fr.telrobex.data.datasources.data.TrackingDataSourceImpl
import fr.telrobex.data.repositories.TrackingRepositoryImpl
import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import io.didomi.sdk.Didomi
import io.piano.analytics.Configuration
import io.piano.analytics.PianoAnalytics
import io.reactivex.Completable
import io.reactivex.CompletableSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The audience hit of the favorites screen through TrackingUseCase, TrackingRepositoryImpl and
 * TrackingDataSourceImpl: the properties the analytics tracker receives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingUseCaseTest {

    @Test
    fun anEmptyFavoritesScreenIsReportedAsFavorisOffAndBecomesTheOriginOfTheNextPage() {
        val app = RuntimeEnvironment.getApplication()
        val tracker = PianoAnalytics.getInstance(app)
        // A configuration with a site and a collect domain is set before any hit, so the tracker
        // already has one when the events are built.
        tracker.setConfiguration(Configuration.Builder().withCollectDomain("https://collect.example").withSite(1).build())
        val useCase = TrackingUseCase(
            object : CompletableTransformer() {
                override fun apply(upstream: Completable): CompletableSource = upstream
            },
            TrackingRepositoryImpl(
                TrackingDataSourceImpl(tracker),
                app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE),
                Didomi.getInstance()
            )
        )

        // A favoriteItemCount of 0 is what makes the page name the "favoris_off" variant checked
        // below.
        useCase.execute(Hit(PianoHitEnum.FAVORITE_VISIBILITY, region = "reunion", favoriteItemCount = 0)).blockingAwait()
        // Sent second, so its origin properties point back at the page of the first hit.
        useCase.execute(Hit(PianoHitEnum.FAVORITE_VISIBILITY, region = "reunion", favoriteItemCount = 3)).blockingAwait()

        // Destructuring takes the first two sent events in order; any further events are ignored.
        val (empty, filled) = tracker.sentEvents
        assertEquals("page.display", empty.name)
        assertEquals("favoris_off", empty.properties["page"])
        // The count is sent as a string property: "0" for the empty list.
        assertEquals("0", empty.properties["bookmarks_number"])
        assertEquals("favoris", empty.properties["univers"])
        assertEquals("reunion", empty.properties["region"])
        assertEquals("favoris_on", filled.properties["page"])
        assertEquals("favoris_off", filled.properties["origin_page"])
        assertEquals("favoris", filled.properties["origin_page_type"])
    }
}
