package fr.telrobex.presentation.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import fr.telrobex.BackendServer
import fr.telrobex.presentation.R
import fr.telrobex.presentation.web.JavaScriptInterface
import fr.telrobex.presentation.web.NestedWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A site page in a WebView: MenuContentActivity, injected by the application's Dagger graph, inflates
 * activity_menu_content through its ViewBinding, sets the WebView up (JS bridge, clients) and loads the page through
 * MenuContentViewModel; the end of the load, reported by the chrome client, reaches the layout through the view model.
 */
@RunWith(RobolectricTestRunner::class)
class MenuContentActivityTest {

    @get:Rule
    val backend = BackendServer()

    @Test
    fun loadsThePageAndHidesTheLoaderWhenTheLoadEnds() {
        val url = "https://news.example/guadeloupe/une-page.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuContentActivity::class.java).putExtra("URL", url)
        val activity = Robolectric.buildActivity(MenuContentActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<NestedWebView>(R.id.menu_content_web_view)
        val shadow = shadowOf(webView)
        assertEquals(url, shadow.lastLoadedUrl)
        assertEquals("mobile", shadow.lastAdditionalHttpHeaders["Version"])
        assertNotNull(shadow.getJavascriptInterface("JSInterface"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loadingView).visibility)

        webView.webChromeClient!!.onProgressChanged(webView, 100)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingView).visibility)
    }

    @Test
    fun anEventPostedWithoutItsArgumentIsIgnored() {
        val url = "https://news.example/guadeloupe/une-page.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuContentActivity::class.java).putExtra("URL", url)
        val activity = Robolectric.buildActivity(MenuContentActivity::class.java, intent).setup().get()
        val bridge = shadowOf(activity.findViewById<NestedWebView>(R.id.menu_content_web_view))
            .getJavascriptInterface("JSInterface") as JavaScriptInterface

        // A page script calling postEvent() with no argument hands the bridge the text "undefined".
        bridge.postEvent("undefined")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, activity.isFinishing)
    }
}
