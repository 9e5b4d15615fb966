/*
 * Holds an integer count and a free-form type string as one value.
 */
package fr.telrobex.domain.entities.video

data class CursorEntity(val count: Int, val type: String)
