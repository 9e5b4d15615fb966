/*
 * Value of three strings: id, id_atinternet and name, compared field by field.
 */
package fr.telrobex.presentation.model.legacy

data class Region(
    val id: String,
    val id_atinternet: String,
    val name: String
)
