/*
 * Immutable value pairing an optional action with a required type and content.
 */
package fr.telrobex.domain.tracking.entities

data class WebEvent(
    val action: String?,
    val type: String,
    val content: Content
)
