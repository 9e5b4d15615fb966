/*
 * Bridges the page's JavaScript to the app: the page calls share and postEvent with JSON strings.
 * share passes the article JSON unchanged to the menu content view model. postEvent parses a
 * WebEvent with Gson, sends "dataLayer" events to the tracking use case and records their origin
 * page in AppConfig, and turns other events with a known action name into WebViewEvent clicks.
 * Tracking subscriptions live in a CompositeDisposable owned by the instance.
 */
package fr.telrobex.presentation.web

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import fr.telrobex.domain.tracking.entities.WebEvent
import fr.telrobex.domain.tracking.usecase.WebViewTrackingUseCase
import fr.telrobex.domain.utils.AppConfig
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.presentation.activities.MenuContentViewModel
import fr.telrobex.presentation.events.IWebViewClickEvent
import fr.telrobex.presentation.events.WebViewEvent
import fr.telrobex.presentation.radio.RadioViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Use to get all communication between WebView and javascript
 */
@Singleton
class LaPremiereJSInteraface @Inject constructor(private val webViewModel: WebViewModel?,
                                                 private val menuContentViewModel: MenuContentViewModel?,
                                                 private val radioViewModel: RadioViewModel?,
                                                 @Suppress("unused") private val webView: WebView,
                                                 private val gson: Gson,
                                                 private val trackingUseCase: WebViewTrackingUseCase,
                                                 private val webViewClickEvent: IWebViewClickEvent) : JavaScriptInterface {

    /**
     * Collects one subscription per tracked "dataLayer" event for as long as this instance lives.
     */
    private val compositeDisposable = CompositeDisposable()

    @JavascriptInterface
    override fun share(articleJson: String) {
        Timber.d("JS INTERFACE SHARE = $articleJson")

        // No parsing happens here; the raw string is forwarded, and nothing happens when the view
        // model is null.
        menuContentViewModel?.share(articleJson)
    }

    @JavascriptInterface
    override fun postEvent(eventJson: String) {

        // Malformed or empty JSON is logged and ignored, before anything is tracked.
        var event = try {
            // Gson returns null for an empty string, and malformed text throws
            // JsonSyntaxException, a subclass of JsonParseException; both cases end in the run
            // block below.
            gson.fromJson(eventJson, WebEvent::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: run {
            Timber.e("Could not parse web event : $eventJson")
            return
        }

        // Only the exact type "dataLayer" is tracked; every other type goes to action dispatch.
        if (event.type == "dataLayer") {
            trackingUseCase.execute(event.content.pageVar)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Runs on the main thread because of observeOn; a missing origin_page or
                        // origin_page_type is stored as "", so AppConfig never holds null.
                        AppConfig.originPage = event.content.pageVar.origin_page ?: ""
                        AppConfig.originPageType = event.content.pageVar.origin_page_type ?: ""
                        Timber.d("Tracking webview successfully : $eventJson")
                    }, {
                        Timber.e("Could not track")
                    })
                    .disposedBy(compositeDisposable)
        } else {
            // A null action, or one matching none of the three names, is silently ignored because
            // the when has no else branch.
            event.action?.let {
                when(it) {
                    DIRECT_TV_ACTION -> webViewClickEvent.onWebViewItemClicked(WebViewEvent.LIVE_TV)
                    DIRECT_RADIO_ACTION -> webViewClickEvent.onWebViewItemClicked(WebViewEvent.LIVE_RADIO)
                    EN_CONTINUE_ACTION -> webViewClickEvent.onWebViewItemClicked(WebViewEvent.LIVE)
                }
            }

        }

        // Logged for every event that parsed, whatever branch it took; a parse failure returns
        // before reaching this line.
        Timber.d("JS INTERFACE EVENT = $eventJson")
    }

    /**
     * Matching uses string equality, so the page must send these action names with exactly this
     * spelling and case.
     */
    companion object {
        private const val EN_CONTINUE_ACTION = "liveText"
        private const val DIRECT_TV_ACTION = "directTv"
        private const val DIRECT_RADIO_ACTION = "directRadio"
    }
}
