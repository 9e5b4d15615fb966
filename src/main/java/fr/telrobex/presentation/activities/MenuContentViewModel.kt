/*
 * Bridges RxJava streams into LiveData for a screen that shows web content. Each subscribeTo
 * method and share observes a use case or event source on the main thread and posts every value
 * into a private MutableLiveData, which is exposed as a read-only LiveData. Every subscription is
 * added to compositeDisposable from BaseViewModel. Construction starts the current-territory
 * lookup at once. Calling a subscribeTo method twice adds a second subscription, so each value
 * would then be posted twice.
 */
package fr.telrobex.presentation.activities

import android.webkit.WebView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.events.INotifyHeaderRemoved
import fr.telrobex.presentation.events.INotifyLoadingComplete
import fr.telrobex.presentation.events.IWebViewClickEvent
import fr.telrobex.presentation.events.WebViewEvent
import fr.telrobex.presentation.model.ArticleContent
import fr.telrobex.presentation.usecase.GetArticleContentFromJsonUseCase

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.HashMap

import timber.log.Timber

class MenuContentViewModel(
    private val iNotifyLoadingComplete: INotifyLoadingComplete,
    private val iNotifyHeaderRemoved: INotifyHeaderRemoved,
    private val webViewClickEvent: IWebViewClickEvent,
    private val getArticleContentFromJsonUseCase: GetArticleContentFromJsonUseCase,
    getCurrentUseCase: GetCurrentUseCase
) : BaseViewModel() {

    /**
     * Receives currentTerritory when getCurrentUseCase emits, and keeps its initial value until
     * then or if the call fails.
     */
    var currentTag: String = ""

    init {
        // Runs in init, so the lookup starts as soon as the ViewModel is built, before any
        // subscribeTo method is called.
        getCurrentUseCase.execute().subscribe(
            {
                Timber.d("currentUseCase complete")
                currentTag = it.currentTerritory
            },
            {
                Timber.e("currentUseCase failed => ${it.cause}")
            }
        ).disposedBy(compositeDisposable)
    }

    private val _loadingState = MutableLiveData<Boolean>()
    var loadingState: LiveData<Boolean> = _loadingState

    fun subscribeToLoadingState() {
        // Each emitted Boolean is forwarded unchanged, so observers of loadingState see every
        // state change from the notifier.
        iNotifyLoadingComplete.isLoadingComplete().observeOn(AndroidSchedulers.mainThread()).subscribe({
            _loadingState.postValue(it)
        }, {

        }).disposedBy(compositeDisposable)
    }

    private val _articleContent = MutableLiveData<ArticleContent>()
    var articleContent: LiveData<ArticleContent> = _articleContent

    private val _isHeaderRemoved = MutableLiveData<Boolean>()
    var isHeaderRemoved: LiveData<Boolean> = _isHeaderRemoved

    fun subscribeToHeaderRemoval() {
        iNotifyHeaderRemoved.isHeaderRemoved().observeOn(AndroidSchedulers.mainThread()).subscribe({
            _isHeaderRemoved.postValue(it)
        }, {

        }).disposedBy(compositeDisposable)
    }

    /**
     * The two headers are passed to WebView.loadUrl together with the url, so every page loaded
     * here asks for the mobile version.
     */
    fun loadUrl(url: String, webView: WebView) {
        val headers = HashMap<String, String>()
        headers["Vary"] = "version"
        headers["Version"] = "mobile"

        webView.loadUrl(url, headers)
    }

    fun share(articleJson: String) {
        // Parses articleJson through the use case, and the parsed ArticleContent reaches observers
        // of articleContent.
        getArticleContentFromJsonUseCase.execute(articleJson).observeOn(AndroidSchedulers.mainThread()).subscribe({
            _articleContent.postValue(it)
        }, {

        }).disposedBy(compositeDisposable)
    }

    private val _webViewClick = MutableLiveData<WebViewEvent>()
    val webViewClick: LiveData<WebViewEvent> = _webViewClick

    fun subscribeToWebViewClickEvents() {
        webViewClickEvent.webViewEvent.observeOn(AndroidSchedulers.mainThread()).subscribe({
            _webViewClick.postValue(it)
        }, {

        }).disposedBy(compositeDisposable)
    }

    fun trackAcquisitionArticleView() {
        // Sends the same fixed event token to Adjust on every call, with nothing to stop repeat
        // reports.
        Adjust.trackEvent(AdjustEvent("3vlqz7"))
    }
}
