/*
 * Fixed set of four event kinds carried by WebViewClickEvent.
 */
package fr.telrobex.presentation.events

enum class WebViewEvent {
    LIVE,
    LIVE_TV,
    TV,
    LIVE_RADIO
}
