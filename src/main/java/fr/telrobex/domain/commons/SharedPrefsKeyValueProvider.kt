/*
 * Implements KeyValueProvider on top of Android SharedPreferences. Reads go straight to the
 * preferences object, while each save or remove builds a fresh Editor, puts one change and calls
 * apply, so the disk write is asynchronous but later reads see it at once. Doubles, which
 * SharedPreferences has no type for, are kept as their raw 64-bit pattern in a long entry. The
 * toggle, increment and isFirstTime helpers each combine a read with a save.
 */
package fr.telrobex.domain.commons

import android.content.SharedPreferences
import javax.inject.Inject

class SharedPrefsKeyValueProvider @Inject constructor(
    private val preferences: SharedPreferences
) : KeyValueProvider {

    /**
     * Checks contains first, so an absent key yields defValue; a present key stored as another
     * type makes getString throw ClassCastException.
     */
    override operator fun get(key: String, defValue: String?): String? {
        return if (preferences.contains(key)) preferences.getString(key, defValue) else defValue
    }

    override operator fun get(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    override operator fun get(key: String, defValue: Float): Float {
        return preferences.getFloat(key, defValue)
    }

    /**
     * Decodes the long bit pattern written by Editor.put for a Double, so a value such as 1.5
     * saved earlier comes back exactly; the 0 fallback is not reached after the contains check.
     */
    override operator fun get(key: String, defValue: Double): Double {
        return if (preferences.contains(key)) {
            java.lang.Double.longBitsToDouble(preferences.getLong(key, 0))
        } else defValue
    }

    override operator fun get(key: String, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    override operator fun get(key: String, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    override fun save(key: String, value: Boolean) {
        edit().put(key, value).apply()
    }

    override fun save(key: String, value: Float) {
        edit().put(key, value).apply()
    }

    override fun save(key: String, value: Double) {
        edit().put(key, value).apply()
    }

    override fun save(key: String, value: Int) {
        edit().put(key, value).apply()
    }

    override fun save(key: String, value: Long) {
        edit().put(key, value).apply()
    }

    override fun save(key: String, value: String) {
        edit().put(key, value).apply()
    }

    override fun remove(key: String) {
        edit().remove(key).apply()
    }

    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    /**
     * Example: an absent key with defValue false stores true, and a stored true becomes false
     * whatever defValue is.
     */
    override fun toggle(key: String, defValue: Boolean) {
        save(key, !get(key, defValue))
    }

    /**
     * Uses the Int overload of get with default 0, so an absent key with increment 1 stores and
     * returns 1, and a stored 5 with increment 2 becomes 7; Int overflow wraps around.
     */
    override fun increment(key: String, increment: Int): Int {
        val value = get(key, 0) + increment
        save(key, value)
        return value
    }

    /**
     * Presence alone decides the result: the first call stores true and returns true, and every
     * later call returns false, whatever value the key then holds, until the key is removed.
     */
    override fun isFirstTime(key: String): Boolean {
        return if (contains(key)) {
            false
        } else {
            save(key, true)
            true
        }
    }

    override fun getAll(): Map<String, *> {
        return preferences.all
    }

    /**
     * Each call opens a new Editor, and the changes put on it are written only when apply or
     * commit is called.
     */
    fun edit(): Editor {
        return Editor(this)
    }

    /**
     * Chainable wrapper around one SharedPreferences.Editor taken at construction, mirroring the
     * provider's typed saves and adding string sets.
     */
    class Editor(private val sharedPrefsKeyValueProvider: SharedPrefsKeyValueProvider) {

        private val editor: SharedPreferences.Editor = sharedPrefsKeyValueProvider.preferences.edit()

        fun put(key: String, value: String): Editor {
            editor.putString(key, value)
            return this
        }

        fun put(key: String, value: Boolean): Editor {
            editor.putBoolean(key, value)
            return this
        }

        fun put(key: String, value: Float): Editor {
            editor.putFloat(key, value)
            return this
        }

        /**
         * Keeps the raw bit pattern in a long so that get with a Double default can restore the
         * exact value.
         */
        fun put(key: String, value: Double): Editor {
            editor.putLong(key, java.lang.Double.doubleToRawLongBits(value))
            return this
        }

        fun put(key: String, value: Int): Editor {
            editor.putInt(key, value)
            return this
        }

        fun put(key: String, value: Long): Editor {
            editor.putLong(key, value)
            return this
        }

        /**
         * The set, null included, is passed straight to putStringSet; no get overload in this
         * class reads string sets back.
         */
        fun put(key: String, values: Set<String>?): Editor {
            editor.putStringSet(key, values)
            return this
        }

        fun remove(key: String): Editor {
            editor.remove(key)
            return this
        }

        /**
         * Writes asynchronously and returns nothing, whereas commit writes synchronously and
         * reports whether it succeeded.
         */
        fun apply() {
            editor.apply()
        }

        fun commit(): Boolean {
            return editor.commit()
        }
    }

}
