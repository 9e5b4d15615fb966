/*
 * Four constants; any exhaustive when over this enum must handle each one.
 */
package fr.telrobex.outremer.events

enum class WebViewEvent {
    LIVE,
    LIVE_TV,
    TV,
    LIVE_RADIO
}
