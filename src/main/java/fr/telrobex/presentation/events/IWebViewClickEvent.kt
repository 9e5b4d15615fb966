/*
 * Contract for publishing a WebViewEvent value and observing those values as a stream.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable

interface IWebViewClickEvent {
    val webViewEvent: Observable<WebViewEvent>
    fun onWebViewItemClicked(event: WebViewEvent)
}
