/*
 * Sealed root of operation outcomes, covariant in T; Success and Failure in this package extend
 * it.
 */
package fr.telrobex.domain.commons

sealed class Result<out T>
