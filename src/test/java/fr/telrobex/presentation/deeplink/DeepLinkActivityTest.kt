package fr.telrobex.presentation.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import fr.telrobex.BackendServer
import fr.telrobex.Screens
import fr.telrobex.composeTexts
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.next
import fr.telrobex.presentation.shownTexts
import fr.telrobex.presentation.start
import fr.telrobex.presentation.tap
import fr.telrobex.presentation.tv.ProgramActivity
import fr.telrobex.presentation.until
import fr.telrobex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Links of the site, opened from outside once the onboarding is walked, resolve to DeepLinkActivity, which goes
 * through the splash screen to the main screen: a territory's link shows that territory's home, and a programme's
 * link opens its programme page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class DeepLinkActivityTest {

    @get:Rule
    val backend = BackendServer()

    @get:Rule
    val screens = Screens()

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication

    /** The site's address and its channel's name, as DeepLinkParser's patterns spell them. */
    private fun pattern(name: String) = DeepLinkParser::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as String
    private val site get() = pattern("PATTERN_TERRITORY_HOME").removePrefix("^").substringBefore("[").replace("\\.", ".")
    private val channel get() = pattern("PATTERN_PROGRAM").substringAfter("programme-video/").substringBefore("_")

    private fun walkOnboarding() {
        val principal = start<Activity>(start<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).next())
        principal.tap("La Réunion")
        principal.tap("Valider")
        val others = start<Activity>(principal.next())
        others.tap("Guadeloupe")
        others.tap("Valider")
        val notifications = start<Activity>(others.next())
        notifications.tap("Valider mes notifications")
        val summary = start<Activity>(notifications.next())
        summary.tap("C'est parti !")
        summary.next()
        until("the onboarding save") { app.sharedPreferences.contains("legacy_subs") }
    }

    /** Opens [link] as a browser hands it over: the activity the manifest resolves it to, then the screens that starts. */
    private fun open(link: String): MainActivity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(DeepLinkActivity::class.java.name, target.name)
        val splash = start<Activity>(start<Activity>(view.setClassName(target.packageName, target.name)).next())
        return screens.open(MainActivity::class.java, splash.next()).activity
    }

    @Test
    fun aTerritoryLinkShowsItsHomeAndAProgrammeLinkOpensItsPage() {
        walkOnboarding()

        val home = open("${site}guadeloupe/")
        // The territory's newest article heads its home and its section's block (other territories' news shows it once).
        waitUntil { home.window.decorView.composeTexts().count { it == "La récolte de la canne commence" } == 2 }
        assertEquals("""{"currentTerritory":"guadeloupe"}""", app.sharedPreferences.getString("current_territory", null))

        val page = open("${site}reunion/programme-video/${channel}_reunion_reportages-reunion/").next()
        assertEquals(ProgramActivity::class.java.name, page.component?.className)
        val program = start<Activity>(page)
        until("the programme page") { "Reportages" in program.shownTexts() }
    }

    @Test
    fun aLiveLinkWithoutTerritoryGoesToThePortalLive() {
        val live = DeepLinkParser(site).parseIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${site}direct-tv.html")))
        assertEquals(DeepLinks.DIRECT_TV, live.action)
        assertEquals("portail", live.getStringExtra("tag"))
    }
}
