/*
 * Contract for publishing WebViewEvent values and observing them as a stream.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable

interface IWebViewClickEvent {
    val webViewEvent : Observable<WebViewEvent>

    fun onWebViewItemClicked(event : WebViewEvent)
}
