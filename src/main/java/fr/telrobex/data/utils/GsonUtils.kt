/*
 * Wraps Gson to convert objects to and from JSON, building a new Gson instance on every call.
 */
package fr.telrobex.data.utils

import com.google.gson.Gson

object GsonUtils {
    fun <T> fromJson(json: String, clazz: Class<T>): T {
        return Gson().fromJson(json, clazz)
    }

    fun <T> toJson(`object`: T): String {
        return Gson().toJson(`object`)
    }
}
