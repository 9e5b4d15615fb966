/*
 * Wraps one string, so two instances are equal when their strings match.
 */
package fr.telrobex.outremer.model

data class SpaceItem(val space: String)
