package fr.evdevio.streamingtagkotlin.technical

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

/**
 * Application context of the library, set when a Tag is created.
 */
@SuppressLint("StaticFieldLeak")
object ContextHolder {

    private const val BACKEND_PROPERTY = "outremer.backend"

    lateinit var context: Context

    /**
     * With the back-end setting (system property outremer.backend), a string https://HOST/PATH
     * is read as ${outremer.backend}/PATH.
     */
    fun getString(@StringRes id: Int): String {
        val value = context.getString(id)
        val backend = System.getProperty(BACKEND_PROPERTY)
        if (backend.isNullOrEmpty() || !value.startsWith("https://")) return value
        return backend.trimEnd('/') + "/" + value.removePrefix("https://").substringAfter('/', "")
    }

    fun getInteger(@IntegerRes id: Int): Int = context.resources.getInteger(id)
}
