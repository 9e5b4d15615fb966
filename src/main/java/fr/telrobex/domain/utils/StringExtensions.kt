/*
 * Makes a slug: spaces and ’ become underscores, à, é and è lose their accents, and the text is
 * lowercased; null stays null.
 */
package fr.telrobex.domain.utils

import java.util.Locale

fun String?.formatForPiano(): String? =
    this?.replace(" ", "_")
        ?.replace("’", "_")
        ?.replace("à", "a")
        ?.replace("é", "e")
        ?.replace("è", "e")
        ?.lowercase(Locale.FRANCE)
