/*
 * Steers navigation inside an app WebView and tidies each finished page. Basic-auth challenges are
 * answered only for the host of baseUrl. Every link goes through handleUrl, which either lets the
 * WebView load it, sends la1ere. links on francetvinfo hosts to MenuContentActivity, or hands
 * PDFs, mail links and other addresses to outside apps; a "from_deeplink" preference forces one
 * in-WebView load and is then cleared. After each load the page receives consent JavaScript and an
 * opt-out value in localStorage, and once fully loaded has its header, bottom bar and footer
 * hidden, with header success reported through INotifyHeaderRemoved.
 */
package fr.telrobex.presentation.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import fr.telrobex.domain.usecase.GetATInternetPrivacyModeUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.presentation.activities.MenuContentActivity
import fr.telrobex.presentation.events.INotifyHeaderRemoved
import io.didomi.sdk.Didomi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Use to handle WebView action like redirection, etc...
  */
class OMWebViewClient @Inject constructor(
        private val iNotifyHeaderRemoved: INotifyHeaderRemoved,
        private val sharedPreferences: SharedPreferences,
        private val getATInternetPrivacyModeUseCase: GetATInternetPrivacyModeUseCase,
        @Named("baseUrl") private val baseUrl: String,
        @Named("httpAccessUser") private val httpAccessUser: String,
        @Named("httpAccessPassword") private val httpAccessPassword: String)
    : WebViewClient() {

    /**
     * Gains one privacy-mode subscription per finished page.
     */
    private val disposable = CompositeDisposable()
    private val regexTerritoryHome = Regex(PATTERN_TERRITORY_HOME)

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        // A null host, or a baseUrl whose parsed host is null, makes the comparison fail, so the
        // request is cancelled and no credentials are sent.
        if (host != null && host.equals(Uri.parse(baseUrl).host, ignoreCase = true)) {
            handler?.proceed(httpAccessUser, httpAccessPassword)
        } else {
            handler?.cancel()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Before Android N this overload does the routing, and a null url returns true, blocking
        // the load; from N on it returns true unhandled, and the WebResourceRequest overload below
        // does the routing.
        return if(url != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            handleUrl(view, url)
        } else {
            return true
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The request's Uri is turned into its string form before routing.
        return handleUrl(view, "${request?.url}")
    }

    /**
     * Use to manage url redirection
     */
    private fun handleUrl(view: WebView?, url: String): Boolean {
        // Read before any check; only the in-WebView load branch clears it, so early returns and
        // the other branches leave it set for later links.
        val ignoreTerritory = sharedPreferences.getBoolean("from_deeplink", false)

        // Live text, live TV and live radio links are consumed here: neither loaded nor opened
        // elsewhere.
        if(url.contains(EN_CONTINUE_LOCAL_PART_LINK) || url.contains(DIRECT_TV_LOCAL_PART_LINK) || url.contains(DIRECT_RADIO_LOCAL_PART_LINK)) {
             return true
        }

        when {
            url.endsWith(".pdf") -> {
                //to open PDF urls in phone's reader
                view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
            url.startsWith("mailto:") -> {
                //to open email client
                val to = url.replaceFirst("mailto:", "")
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "message/rfc822"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
                view?.context?.startActivity(Intent.createChooser(intent, "Send Email"))
                return true
            }
            (url.contains("/node/") || url.contains("?page=")) && isTelroBexInfoHost(url) || url == baseUrl
                || regexTerritoryHome.containsMatchIn(url) || ignoreTerritory -> {
                //loads the url in the webview
                sharedPreferences.edit().putBoolean("from_deeplink", false).apply()
                // Because && binds tighter than ||, the francetvinfo host check applies only to
                // the "/node/" and "?page=" test; matching baseUrl exactly, a territory home or
                // the deeplink flag alone is enough. The flag is cleared so only one load is
                // forced.
                return false
            }
            !url.contains(FRANCE_INFO_LA_PREMIERE_LINK) && !url.contains(FRANCE_INFO_SPORT_LINK) && url.contains(LA1ERE_PREFIX)
                && isTelroBexInfoHost(url) -> {
                Timber.d("LAUNCH MENU CONTENT DEFAULT CASE $url")
                return launchActivityToViewUrl(view?.context, url)
            }
            else -> {
                //opens in browser
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Only this branch catches a missing handler app, showing a toast; the URL is
                // consumed either way.
                try {
                    view?.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(view?.context, "L'application n'est pas installé sur votre téléphone", Toast.LENGTH_LONG).show()
                }
                return true
            }
        }
    }

    private fun isTelroBexInfoHost(url: String): Boolean {
        // A URL without a host is rejected; the leading dot in the suffix test makes
        // "la1ere.francetvinfo.fr" pass but "xfrancetvinfo.fr" fail.
        val host = Uri.parse(url).host ?: return false
        return host.equals("francetvinfo.fr", ignoreCase = true) ||
                host.endsWith(".francetvinfo.fr", ignoreCase = true)
    }

    /**
     * Always returns true, so the WebView never loads the URL itself; the activity reads it from
     * the "URL" extra.
     */
    private fun launchActivityToViewUrl(context: Context?, url: String): Boolean {
        Timber.d("LAUNCH MENU CONTENT $url")
        val intent = Intent(context, MenuContentActivity::class.java)
        intent.putExtra("URL", url)
        context?.startActivity(intent)

        return true
    }

    /**
     * Use to remove some component of the HTML page after page is generated
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        try {
            // The Didomi script is injected only once the SDK reports ready; exceptions thrown
            // while setting this up are logged and the remaining steps still run.
            Didomi.getInstance().onReady {
                val js = Didomi.getInstance().getJavaScriptForWebView()
                view?.evaluateJavascript(js, null)
            }
        } catch (exception: Exception) {
            Timber.e("FAILED TO evaluate js ==> $exception")
        }

        // Writes the privacy mode result as a string under the localStorage key 'optout-at';
        // errors are swallowed.
        getATInternetPrivacyModeUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.evaluateJavascript("localStorage.setItem('optout-at','$it');", null)
                }, {

                })
                .disposedBy(disposable)
        // A true comparison also means view is non-null, which allows the plain calls below;
        // partial loads skip the hiding.
        if(view?.progress == 100) {
            val currentTerritory = sharedPreferences.getString("current_territory", "") ?: ""
            // The "portail" territory hides the "header--blue" block instead of "header"; any
            // other or missing territory uses "header".
            val currentFilterName = if(currentTerritory == PORTAIL_TAG) {
                listOf(HEADER_PORTAIL, BOTTOM_BAR, FOOTER)
            } else {
                listOf(HEADER, BOTTOM_BAR, FOOTER)
            }

            // Each script hides the first element with that class; the callback receives the
            // result as JSON, "\"none\"" when the assignment ran, and "null" when no element
            // exists and the script throws. Only the header entries report back, true or false;
            // bottom bar and footer results are just logged.
            currentFilterName.forEach{ itemToRemove ->

                view.evaluateJavascript("document.getElementsByClassName('$itemToRemove')[0].style.display = 'none';") { value ->

                    Timber.d("LOG JS FOR $itemToRemove ==> $value")

                    if(itemToRemove == HEADER || itemToRemove == HEADER_PORTAIL) {
                        if(value == "\"none\"")
                            iNotifyHeaderRemoved.onHeaderRemoved(true)
                    }

                    if(itemToRemove == HEADER || itemToRemove == HEADER_PORTAIL) {
                        if(value == "null")
                            iNotifyHeaderRemoved.onHeaderRemoved(false)
                    }
                }
            }
        }
    }

    /**
     * URL constants are tested with contains, startsWith or endsWith, so they match anywhere in
     * the URL, not only in the host or path.
     */
    companion object {
        private const val PATTERN_TERRITORY_HOME = "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/\$" //https://la1ere.francetvinfo.fr/guadeloupe/ (is a local Territory home)
        private const val FRANCE_INFO_LA_PREMIERE_LINK = "www.francetvinfo"
        private const val FRANCE_INFO_SPORT_LINK = "sport.francetvinfo.fr"
        private const val LA1ERE_PREFIX = "la1ere."
        private const val HEADER_PORTAIL = "header--blue"
        private const val HEADER = "header"
        private const val BOTTOM_BAR = "bottom-bar"
        private const val FOOTER = "footer"
        private const val PORTAIL_TAG = "portail"
        private const val EN_CONTINUE_LOCAL_PART_LINK = "info-en-continu-24-24"
        private const val DIRECT_TV_LOCAL_PART_LINK = "/direct-tv.html"
        private const val DIRECT_RADIO_LOCAL_PART_LINK = "/direct-radio"
    }
}
