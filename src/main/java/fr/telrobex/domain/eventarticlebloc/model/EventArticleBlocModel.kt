/*
 * Groups a bloc's tag and title with its color palette and tracking data.
 */
package fr.telrobex.domain.eventarticlebloc.model

data class EventArticleBlocModel(
    val tag: String,
    val title: String,
    val colorPalette: ColorPaletteModel,
    val tracking: TrackingModel
)
