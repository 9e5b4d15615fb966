/*
 * Applies one shared setup to a WebView: its clients, a JavaScript bridge tied to the view model
 * passed in, and WebSettings that enable JavaScript, DOM storage and a wide viewport.
 * configureWithDefaultSettings is the entry point. It casts the view model to each of four known
 * types and hands the results to configureWebSettings. That method registers a bridge built by
 * JSInterfaceFactory for each type that matched. The injected WebViewClient instance is reused on
 * every WebView set up here, while a new chrome client is created on each call.
 */
package fr.telrobex.presentation.utils

import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import fr.telrobex.domain.tracking.usecase.WebViewTrackingUseCase
import fr.telrobex.presentation.activities.MenuContentViewModel
import fr.telrobex.presentation.events.INotifyLoadingComplete
import fr.telrobex.presentation.events.IUploadFileEvent
import fr.telrobex.presentation.events.IWebViewClickEvent
import fr.telrobex.presentation.radio.RadioViewModel
import fr.telrobex.presentation.tv.viewmodel.TvViewModel
import fr.telrobex.presentation.web.JSInterfaceFactory
import fr.telrobex.presentation.web.OMChromeClient
import fr.telrobex.presentation.web.OMWebViewClient
import fr.telrobex.presentation.web.WebViewModel
import javax.inject.Inject
import javax.inject.Named

class WebViewDefaultSettings @Inject constructor(
        private val omWebViewClient: OMWebViewClient,
        private val iNotifyLoadingComplete: INotifyLoadingComplete,
        private val iUploadFileEvent: IUploadFileEvent,
        private val jsInterfaceFactory: JSInterfaceFactory,
        private val gson: Gson,
        private val trackingUseCase: WebViewTrackingUseCase,
        private val webViewClickEvent: IWebViewClickEvent,
        @Named("isDebug") private val isDebug: Boolean
) {
    /**
     * permissionHost becomes the Context of the chrome client. If viewModel is null or none of the
     * four types, the page gets no JSInterface bridge.
     */
    fun configureWithDefaultSettings(webView: WebView, viewModel: ViewModel?, permissionHost: Context) {
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Each as? cast yields null on a type mismatch, so at most the matching slots are
        // non-null.
        configureWebSettings(webView, viewModel as? WebViewModel, viewModel as? MenuContentViewModel, viewModel as? RadioViewModel, viewModel as? TvViewModel, permissionHost)
    }

    private fun configureWebSettings(webView: WebView, webViewModel: WebViewModel?, menuContentViewModel: MenuContentViewModel?, radioViewModel: RadioViewModel?, tvViewModel: TvViewModel?, context: Context) {
        webView.isVerticalScrollBarEnabled = false
        webView.webViewClient = omWebViewClient
        webView.webChromeClient = OMChromeClient(context, iNotifyLoadingComplete, iUploadFileEvent)

        // Each block puts its view model in its own argument slot of create and passes null in the
        // other three. All four register under the same name, so only one bridge is exposed under
        // JSInterface.
        webViewModel?.run {
            webView.addJavascriptInterface(jsInterfaceFactory.create(this, null, null, null, webView, gson, trackingUseCase, webViewClickEvent), JS_INTERFACE_NAME)
        }

        menuContentViewModel?.run {
            webView.addJavascriptInterface(jsInterfaceFactory.create(null, this, null, null, webView, gson, trackingUseCase, webViewClickEvent), JS_INTERFACE_NAME)
        }

        radioViewModel?.run {
            webView.addJavascriptInterface(jsInterfaceFactory.create(null, null, this, null, webView, gson, trackingUseCase, webViewClickEvent), JS_INTERFACE_NAME)
        }

        tvViewModel?.run {
            webView.addJavascriptInterface(jsInterfaceFactory.create(null, null, null, this, webView, gson, trackingUseCase, webViewClickEvent), JS_INTERFACE_NAME)
        }

        // This is a static switch, so it applies to every WebView in the process, not only this
        // one.
        WebView.setWebContentsDebuggingEnabled(isDebug)

        with(webView.settings) {
            // LOAD_DEFAULT lets the HTTP cache headers decide whether a cached response is used.
            setCacheMode(WebSettings.LOAD_DEFAULT)
            javaScriptEnabled = true
            setSupportZoom(false)
            useWideViewPort = true
            domStorageEnabled = true
            // Pages may start audio or video without a user tap.
            setMediaPlaybackRequiresUserGesture(false)
            // Together with useWideViewPort, the page is zoomed out to fit its content width on
            // first load.
            loadWithOverviewMode = true
        }
        webView.isVerticalScrollBarEnabled = false
        // Lets page scripts open windows without a user gesture.
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    companion object {
        /**
         * Page scripts reach the bridge under this global name.
         */
        const val JS_INTERFACE_NAME = "JSInterface"
    }
}
