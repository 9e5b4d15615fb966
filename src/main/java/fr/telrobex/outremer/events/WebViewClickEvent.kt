/*
 * Relays WebViewEvent values: onWebViewItemClicked pushes the enum constant into a PublishSubject,
 * and subscribers of webViewEvent receive it. Nothing is replayed, so only observers subscribed at
 * click time see it.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebViewClickEvent @Inject constructor() :
    IWebViewClickEvent {
    private val webViewClickEventSubject : PublishSubject<WebViewEvent> = PublishSubject.create()

    override val webViewEvent : Observable<WebViewEvent>
        get() {
            return webViewClickEventSubject
        }

    override fun onWebViewItemClicked(event: WebViewEvent) {
        webViewClickEventSubject.onNext(event)
    }

}
