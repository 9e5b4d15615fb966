/*
 * Stand-in for Play services' cast framework media options (com.google.android.gms.cast.framework.media:
 * CastMediaOptions, NotificationOptions, ImagePicker, ImageHints, MediaIntentReceiver's actions): what the app's
 * OptionsProvider sets up for the media notification and the expanded controls. They are kept as given.
 */
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage

class CastMediaOptions private constructor(
    val imagePicker: ImagePicker?,
    val notificationOptions: NotificationOptions?,
    val expandedControllerActivityClassName: String?
) {
    class Builder {
        private var imagePicker: ImagePicker? = null
        private var notificationOptions: NotificationOptions? = null
        private var expandedControllerActivityClassName: String? = null

        fun setImagePicker(picker: ImagePicker) = apply { imagePicker = picker }
        fun setNotificationOptions(options: NotificationOptions) = apply { notificationOptions = options }
        fun setExpandedControllerActivityClassName(name: String) = apply { expandedControllerActivityClassName = name }
        fun build() = CastMediaOptions(imagePicker, notificationOptions, expandedControllerActivityClassName)
    }
}

class NotificationOptions private constructor(
    val actions: List<String>,
    val compatActionIndices: IntArray,
    val targetActivityClassName: String?
) {
    class Builder {
        private var actions = emptyList<String>()
        private var compatActionIndices = IntArray(0)
        private var targetActivityClassName: String? = null

        fun setActions(actions: List<String>, compatActionIndices: IntArray) = apply {
            this.actions = actions
            this.compatActionIndices = compatActionIndices
        }
        fun setTargetActivityClassName(name: String) = apply { targetActivityClassName = name }
        fun build() = NotificationOptions(actions, compatActionIndices, targetActivityClassName)
    }
}

/** Picks the image of the media to show for a use ([ImageHints]); by default the first one. */
abstract class ImagePicker {
    open fun onPickImage(mediaMetadata: MediaMetadata?, imageHints: ImageHints): WebImage? =
        mediaMetadata?.images?.firstOrNull()
}

class ImageHints(val type: Int, val widthInPixels: Int, val heightInPixels: Int)

object MediaIntentReceiver {
    const val ACTION_TOGGLE_PLAYBACK = "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK"
    const val ACTION_STOP_CASTING = "com.google.android.gms.cast.framework.action.STOP_CASTING"
}
