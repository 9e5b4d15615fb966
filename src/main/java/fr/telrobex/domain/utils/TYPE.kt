/*
 * Content types, each carrying the string value used for that type.
 */
package fr.telrobex.domain.utils

enum class TYPE(val type: String) {
    INTEGRAL("integrale"),
    PROGRAM("program"),
    COLLECTION("collection"),
    VIDEO("unitaire"),
    EXTRACT("extrait")
}
