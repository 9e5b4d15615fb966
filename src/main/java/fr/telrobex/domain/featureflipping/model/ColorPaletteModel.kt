/*
 * A palette for event access entries, in which only the background URL may be null.
 */
package fr.telrobex.domain.featureflipping.model

data class ColorPaletteModel(val background: String, val backgroundUrl: String?, val content: String)
