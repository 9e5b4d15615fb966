/*
 * Same fields as the bloc model plus exclusions; as a plain class, it compares by identity.
 */
package fr.telrobex.domain.eventarticlebloc.model

class EventArticleBlocWithExclusionModel(
    val tag: String,
    val title: String,
    val exclusions: List<String>,
    val colorPalette: ColorPaletteModel,
    val tracking: TrackingModel
)
