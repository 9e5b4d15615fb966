/*
 * Declares four fixed entries, in order: HOME, LIVE, TV and RADIO.
 */
package fr.telrobex.presentation.web

enum class Entries {
    HOME, LIVE, TV, RADIO
}
