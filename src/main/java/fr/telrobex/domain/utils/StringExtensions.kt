package fr.telrobex.domain.utils

import java.util.Locale

/**
 * Null passes through. Replacing runs before lowercasing, so "É" ends as "é", not "e".
 */
fun formatForPiano(input: String?): String? =
    input?.replace(" ", "_")
        ?.replace("’", "_")
        ?.replace("à", "a")
        ?.replace("é", "e")
        ?.replace("è", "e")
        ?.toLowerCase(Locale.FRANCE)
