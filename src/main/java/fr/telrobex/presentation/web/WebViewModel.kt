/*
 * Bridges app-wide event streams to LiveData for a screen that hosts a WebView, and decides which
 * URL it shows. At construction it reads the current territory into currentTag. The view must call
 * each subscribeTo method to start forwarding loading, toolbar, bottom-bar and territory events,
 * and all subscriptions are added to compositeDisposable. A territory change rebuilds the home URL
 * from baseUrl and posts it on newUrl, while a toolbar click re-posts urlLoaded. getUrl picks the
 * continuous feed page or the home page for an entry, and loadUrl sends it to the WebView with
 * extra headers.
 */
package fr.telrobex.presentation.web

import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.utils.UrlUtils
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.events.IBottomBarClickEvent
import fr.telrobex.presentation.events.INotifyLoadingComplete
import fr.telrobex.presentation.events.IOnToolbarClickedEvent
import fr.telrobex.presentation.events.ITerritoryChangedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

    class WebViewModel @Inject constructor(
        private val iNotifyLoadingComplete: INotifyLoadingComplete,
        private val iTerritoryChangedEvent: ITerritoryChangedEvent,
        private val bottomBarClickEvent: IBottomBarClickEvent,
        private val onToolbarClickedEvent: IOnToolbarClickedEvent,
        getCurrentUseCase: GetCurrentUseCase,
        @Named("baseUrl") private val baseUrl: String
    ) : BaseViewModel() {

        /**
         * Reset to false whenever a toolbar click or a territory change posts a URL on newUrl.
         */
        var isSubBarItemActive: Boolean = false

        /**
         * Re-posted on each toolbar click, and checked for the continuous feed path before a
         * territory change replaces it.
         */
        var urlLoaded: String = ""

        /**
         * Starts empty and is filled asynchronously, so a getUrl call made before the use case
         * emits gives baseUrl followed by "/".
         */
        var currentTag: String = ""

        private var _loadingState = MutableLiveData<Boolean>()
        var loadingState: LiveData<Boolean> = _loadingState

        private var _newUrl = MutableLiveData<String>()
        var newUrl: LiveData<String> = _newUrl

        private var _bottomBarClick = MutableLiveData<Unit>()
        var bottomBarClick: LiveData<Unit> = _bottomBarClick

        private var _subBarUrl = MutableLiveData<String>()
        var subBarUrl: LiveData<String> = _subBarUrl

        init {
            disposedBy(
                getCurrentUseCase.execute()
                    .subscribe({
                        Timber.d("currentUseCase complete")
                        currentTag = it.currentTerritory
                    }, {
                        // The failure is only logged, and currentTag keeps its previous value.
                        Timber.e("currentUseCase failed => ${it.cause}")
                    }),
                compositeDisposable
            )
        }

        fun subscribeToLoadingState() {

            disposedBy(
                iNotifyLoadingComplete
                    .isLoadingComplete()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // postValue may coalesce rapid emissions, so observers can see only the
                        // latest loading state.
                        _loadingState.postValue(it)
                    }, {
                    }),
                compositeDisposable
            )

        }

        fun subscribeToToolbarClick() {

            disposedBy(
                onToolbarClickedEvent
                    .toolbarClicked
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Replays the current urlLoaded so that observers reload it and leave any
                        // sub bar page.
                        _newUrl.postValue(urlLoaded)
                        isSubBarItemActive = false
                    }, {
                    }),
                compositeDisposable
            )

        }

        fun onToolbarClicked() {
            onToolbarClickedEvent.onToolbarClicked()
        }

        fun subscribeToOnBottomBarClick() {

            disposedBy(
                bottomBarClickEvent
                    .onBottomBarClick
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        _bottomBarClick.postValue(it)
                    }, {
                    }),
                compositeDisposable
            )

        }

        fun subscribeToUrlChange() {
            disposedBy(
                iTerritoryChangedEvent
                    .oldNewTerritory
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The live feed page is not affected by a territory change
                        if (!urlLoaded.contains(EN_CONTINUE)) {
                            // The pair's second value is treated as the new territory tag. While
                            // the feed page is shown, this whole block is skipped, so currentTag
                            // is not updated either.
                            Timber.d("URL DEEPLINK => SECOND ${it.second}")
                            val url = UrlUtils.getHPUrlFromTag(baseUrl, it.second)
                            urlLoaded = url
                            isSubBarItemActive = false
                            Timber.d("URL DEEPLINK => URL CHANGE $url")
                            currentTag = it.second
                            _newUrl.postValue(url)
                        }
                    }, {
                    }),
                compositeDisposable
            )
        }

        fun loadUrl(url: String, webView: WebView) {
            val headers = HashMap<String, String>()
            // These headers go with this single load request only, not with later navigations
            // inside the page.
            headers["Vary"] = "version"
            headers["Version"] = "mobile"
            Timber.d("URL DEEPLINK => LOADED ON WEBVIEW FRAGMENT $url")
            webView.loadUrl(url, headers)
        }

        /**
         * With currentTag "abc" this gives baseUrl + "abc/". The PORTAIL_TAG value maps to
         * baseUrl itself, with no suffix.
         */
        private fun getHomeUrl() = if (currentTag != PORTAIL_TAG) {
            "$baseUrl$currentTag/"
        } else {
            baseUrl
        }

        /**
         * For example, getUrl("LIVE") gives baseUrl + "info-en-continu-24-24", and any other entry
         * gives the home URL for currentTag.
         */
        fun getUrl(entry: String): String = when (entry) {
            LIVE -> enContinueUrl()
            else -> getHomeUrl()
        }

        private fun enContinueUrl(): String = "$baseUrl$EN_CONTINUE"

        companion object {
            private const val LIVE = "LIVE"
            private const val EN_CONTINUE = "info-en-continu-24-24"
            private const val PORTAIL_TAG = "portail"
        }

}
