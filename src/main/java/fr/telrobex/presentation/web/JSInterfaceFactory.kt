/*
 * Builds a LaPremiereJSInteraface directly from the arguments a caller already holds, such as view
 * models, the WebView, Gson, the tracking use case and the click listener, instead of asking the
 * injector for one.
 */
package fr.telrobex.presentation.web

import android.webkit.WebView
import com.google.gson.Gson
import fr.telrobex.domain.tracking.usecase.WebViewTrackingUseCase
import fr.telrobex.presentation.activities.MenuContentViewModel
import fr.telrobex.presentation.events.IWebViewClickEvent
import fr.telrobex.presentation.radio.RadioViewModel
import fr.telrobex.presentation.tv.viewmodel.TvViewModel
import javax.inject.Inject

/**
 * Use for the creation of the JS interface
 */
class JSInterfaceFactory @Inject constructor() {
    /**
     * The view model arguments may be null; for example, a null menuContentViewModel makes the
     * built interface's share do nothing.
     */
    fun create(webViewModel: WebViewModel?,
               menuContentViewModel: MenuContentViewModel?,
               radioViewModel: RadioViewModel?,
               tvViewModel: TvViewModel?,
               webView: WebView,
               gson: Gson,
               trackingUseCase: WebViewTrackingUseCase,
               webViewClickEvent: IWebViewClickEvent): LaPremiereJSInteraface {
        // Each call constructs a fresh instance; the class's @Singleton annotation only governs
        // instances the injector provides, not direct constructor calls.
        return LaPremiereJSInteraface(
                webViewModel = webViewModel,
                menuContentViewModel = menuContentViewModel,
                radioViewModel = radioViewModel,
                webView = webView,
                gson = gson,
                trackingUseCase = trackingUseCase,
                webViewClickEvent = webViewClickEvent
        )
    }
}
