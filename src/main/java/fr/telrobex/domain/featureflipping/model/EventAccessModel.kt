/*
 * Holds event access data: tag, title, palette and tracking, with no exclusion list.
 */
package fr.telrobex.domain.featureflipping.model

data class EventAccessModel(val tag: String, val title: String, val colorPalette: ColorPaletteModel,
                            val tracking: TrackingModel)
