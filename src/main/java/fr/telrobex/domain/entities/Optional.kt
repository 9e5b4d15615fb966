/*
 * Wraps a nullable value; hasValue is false whenever it holds null, including a null passed to of.
 */
package fr.telrobex.domain.entities

class Optional<T>(val value: T? = null) {

    fun hasValue(): Boolean {
        return value != null
    }

    companion object {
        fun <T> of(value: T): Optional<T> {
            return Optional(value)
        }

        fun <T> empty(): Optional<T> {
            return Optional(null)
        }
    }

}
