/*
 * Starts SplashScreen from the package's launch intent, reads which activity it started next, and
 * then builds that activity to check it received its view model factory. The first test runs with
 * nothing saved. The second writes a principal and a current territory into the application's
 * shared preferences, through the cache data sources, before launching. A non-null
 * viewModelFactory after setup() shows that injection ran for that screen.
 */
package fr.telrobex.outremer

import android.content.Intent
import com.google.gson.Gson
import fr.telrobex.data.datasources.CacheCurrentDataSource
import fr.telrobex.data.datasources.CachePrincipalDataSource
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.activities.SplashScreen
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The manifest's application and launcher activity, started as the system does, route a first
 * run to the onboarding and a user with a saved main territory to the main screen; each screen is
 * injected through the application's graph.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * A getter, so each use reads the application Robolectric provides for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication

    private fun launchSplash(): Intent {
        // The !! fails the test at once if the manifest declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() drives the activity through create, start and resume, so its routing has run
        // before the started intent is read.
        val splash = Robolectric.buildActivity(SplashScreen::class.java, launcher).setup().get()
        assertNotNull(splash.viewModelFactory)
        // Only the intent the splash started is returned; nothing is launched from it here.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstRunOpensTheMainTerritoryOnboarding() {
        val next = launchSplash()

        assertEquals(PrincipalTerritoryActivity::class.java.name, next.component?.className)
        val principal = Robolectric.buildActivity(PrincipalTerritoryActivity::class.java, next).setup().get()
        assertNotNull(principal.viewModelFactory)
    }

    @Test
    fun savedMainTerritoryOpensTheMainScreen() {
        val keyValues = SharedPrefsKeyValueProvider(app.sharedPreferences)
        // Both the principal and the current territory are saved, in the store the app reads,
        // before the splash runs.
        CachePrincipalDataSource(keyValues, Gson()).save(PrincipalTerritoryEntity("reunion")).blockingAwait()
        CacheCurrentDataSource(keyValues, Gson()).save(CurrentTerritoryEntity("reunion")).blockingAwait()

        val next = launchSplash()

        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The splash passes the current territory to the main screen as the "current" extra.
        assertEquals("reunion", next.getStringExtra("current"))
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertNotNull(main.viewModelFactory)
        // assertSame: the main screen must hold the application's own preferences object, not
        // another instance over the same file.
        assertSame(app.sharedPreferences, main.sharedPreferences)
    }
}
