/*
 * Typed key-value storage contract. Each get overload is chosen by the type of the default passed
 * and the save overloads write by value type, while the remaining helpers toggle, count and flag
 * the first use of a key.
 */
package fr.telrobex.domain.commons

interface KeyValueProvider {

    operator fun get(key: String, defValue: String? = null): String?
    operator fun get(key: String, defValue: Boolean = false): Boolean
    operator fun get(key: String, defValue: Float = 0f): Float
    operator fun get(key: String, defValue: Double = 0.0): Double
    operator fun get(key: String, defValue: Int = 0): Int
    operator fun get(key: String, defValue: Long = 0): Long

    fun save(key: String, value: Boolean)
    fun save(key: String, value: Float)
    fun save(key: String, value: Double)
    fun save(key: String, value: Int)
    fun save(key: String, value: Long)
    fun save(key: String, value: String)

    fun remove(key: String)

    fun contains(key: String): Boolean
    /**
     * Stores the negation of the current value, which is read with defValue when the key is
     * absent.
     */
    fun toggle(key: String, defValue: Boolean)
    /**
     * Returns the updated count, so the first call on an absent key with the default increment
     * gives 1.
     */
    fun increment(key: String, increment: Int = 1): Int
    fun isFirstTime(key: String): Boolean
    fun getAll(): Map<String, *>
}
