/*
 * Relays WebViewEvent values: onWebViewItemClicked emits the given enum constant on a
 * PublishSubject that webViewEvent exposes, reaching only subscribers attached at that moment.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebViewClickEvent @Inject constructor() : IWebViewClickEvent {

    private val webViewClickEventSubject = PublishSubject.create<WebViewEvent>()

    override val webViewEvent: Observable<WebViewEvent>
        get() = webViewClickEventSubject

    override fun onWebViewItemClicked(event: WebViewEvent) {
        webViewClickEventSubject.onNext(event)
    }
}
