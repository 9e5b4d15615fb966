/*
 * Maps any list index to a null content type.
 */
package fr.telrobex.outremer.home.ui

fun HomeScreenItemContentType(items: List<*>) = { index: Int ->
    when (items[index]) {
        else -> null
    }
}
