/*
 * Configures the Google Cast framework for this player. getCastOptions builds notification
 * options, wraps them with an image picker into media options, then combines those with launch
 * options and the receiver id from resources into the final CastOptions. The framework creates and
 * calls this provider itself, so the player never invokes it directly.
 */
package fr.telrobex.player.cast

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage

class FtvPlayerOptionsProvider : OptionsProvider {
    private var ACTION_TOGGLE_PLAYBACK_ID = 0
    private val ACTION_STOP_CASTING_ID = 1

    override fun getCastOptions(context: Context): CastOptions {
        val buttonActions = listOf(
            MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
            MediaIntentReceiver.ACTION_STOP_CASTING
        )
        // The values 0 and 1 are indices into buttonActions, so both the toggle and the stop
        // action show in the compact notification view.
        val buttonPlaybackResIds = intArrayOf(ACTION_TOGGLE_PLAYBACK_ID, ACTION_STOP_CASTING_ID)
        //ftvcast uses the FtvCastExpandedControlsActivity instead of the classical one
        val notificationOptions = NotificationOptions.Builder()
            .setActions(buttonActions, buttonPlaybackResIds)
            .setTargetActivityClassName(FtvCastExpandedControlsActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setImagePicker(ImagePickerImpl())
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(FtvCastExpandedControlsActivity::class.java.name)
            .build()
        // When this resource is true, the launch options mark the sender as compatible with
        // Android receiver apps (Cast Connect).
        val enableCastConnect = context.resources.getBoolean(R.bool.ftv_player_cast_connect_enabled)
        val launchOptions = LaunchOptions.Builder()
            .setAndroidReceiverCompatible(enableCastConnect)
            .build()
        return CastOptions.Builder()
            .setLaunchOptions(launchOptions)
            .setReceiverApplicationId(context.getString(R.string.ftv_cast_receiver_id))
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * No extra session providers are added, so only the Cast session itself is offered.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider> {
        return ArrayList()
    }

    private class ImagePickerImpl : ImagePicker() {
        /**
         * Returns null when there is no metadata or no image. With a single image it always
         * returns that image. Otherwise it returns the second image when the hint type equals 4
         * and the first for any other type, e.g. three images with type 2 give images[0].
         */
        override fun onPickImage(mediaMetadata: MediaMetadata?, type: ImageHints): WebImage? {
            if (mediaMetadata == null || !mediaMetadata.hasImages()) {
                return null
            }
            val img = mediaMetadata.images
            return if (img.size == 1) img[0] else if (type.type == 4) img[1] else img[0]
        }
    }
}
