/*
 * Success branch of Result, holding the produced value of type T.
 */
package fr.telrobex.domain.commons

class Success<out T>(
    val value: T
) : Result<T>()
