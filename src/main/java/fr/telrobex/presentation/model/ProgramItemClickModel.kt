/*
 * Immutable value pairing an isIntegral flag with a program string, compared by value.
 */
package fr.telrobex.presentation.model

data class ProgramItemClickModel(
    val isIntegral: Boolean,
    val programJson: String,
)
