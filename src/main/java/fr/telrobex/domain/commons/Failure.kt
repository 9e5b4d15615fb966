/*
 * Error branch of Result, carrying an optional message that defaults to null.
 */
package fr.telrobex.domain.commons

class Failure<out T>(
    val message: String? = null
) : Result<T>()
