/*
 * Wraps one Boolean in a data class, so instances are equal exactly when their values match.
 */
package fr.telrobex.presentation.utils

data class InjectedBoolean(val value: Boolean)
