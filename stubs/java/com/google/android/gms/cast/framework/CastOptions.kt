/*
 * Stand-in for Play services' cast framework options (com.google.android.gms.cast.framework.CastOptions,
 * OptionsProvider, SessionProvider): what the app's OptionsProvider gives the stand-in CastContext.
 */
package com.google.android.gms.cast.framework

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.media.CastMediaOptions

class CastOptions private constructor(
    val receiverApplicationId: String,
    val launchOptions: LaunchOptions?,
    val castMediaOptions: CastMediaOptions?
) {
    class Builder {
        private var receiverApplicationId = ""
        private var launchOptions: LaunchOptions? = null
        private var castMediaOptions: CastMediaOptions? = null

        fun setReceiverApplicationId(id: String) = apply { receiverApplicationId = id }
        fun setLaunchOptions(options: LaunchOptions) = apply { launchOptions = options }
        fun setCastMediaOptions(options: CastMediaOptions) = apply { castMediaOptions = options }
        fun build() = CastOptions(receiverApplicationId, launchOptions, castMediaOptions)
    }
}

interface OptionsProvider {
    fun getCastOptions(context: Context): CastOptions
    fun getAdditionalSessionProviders(context: Context): List<SessionProvider>?
}

/** A provider of sessions of another kind than cast; the stand-in has none. */
abstract class SessionProvider
