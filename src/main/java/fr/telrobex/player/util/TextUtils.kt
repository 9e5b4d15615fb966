package fr.telrobex.player.util

/**
 * Helper methods used to manipulate Strings
 */
@InternalApi
object TextUtils {

    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean {
        // True for null or zero length. Whitespace-only text counts as not empty.
        return str == null || str.isEmpty()
    }
}
