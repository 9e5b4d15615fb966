/*
 * Value with an index, two alert flags and a Region; data-class equality compares all four.
 */
package fr.telrobex.presentation.model.legacy

data class Legacy(
    val index: Int,
    val info_alert: Boolean,
    val newsletter_alert: Boolean,
    val region: Region
)
