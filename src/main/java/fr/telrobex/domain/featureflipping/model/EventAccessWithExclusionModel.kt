/*
 * Has the same fields as EventAccessModel plus a list of exclusion strings, using this package's
 * palette and tracking types.
 */
package fr.telrobex.domain.featureflipping.model

data class EventAccessWithExclusionModel(val tag: String, val title: String, val exclusions: List<String>,
                                         val colorPalette: ColorPaletteModel,
                                         val tracking: TrackingModel)
