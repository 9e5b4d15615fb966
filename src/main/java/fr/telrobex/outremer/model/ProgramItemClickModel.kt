/*
 * Holds a boolean flag and a program string, and equality compares both fields.
 */
package fr.telrobex.outremer.model

data class ProgramItemClickModel(
    val isIntegral: Boolean,
    val programJson: String
)
