/*
 * Display data for an event access entry, built by EventAccessMapper, which fills url from the
 * model's tag.
 */
package fr.telrobex.presentation.home.eventaccess.viewstate

data class EventAccessViewState(
    val title: String,
    val url: String,
    val colorPalette: ColorPalette,
    val tracking: TrackingData
)
