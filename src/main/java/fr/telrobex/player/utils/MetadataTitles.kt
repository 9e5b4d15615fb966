/*
 * Holds an optional title and subtitle; it counts as non-empty when either has text.
 */
package fr.telrobex.player.utils

import fr.telrobex.player.util.InternalApi

@InternalApi
class MetadataTitles(val title: String?, val subtitle: String?) {
    fun isNotEmpty(): Boolean {
        return title.isNullOrEmpty().not() || subtitle.isNullOrEmpty().not()
    }
}
