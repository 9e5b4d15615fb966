/*
 * Defines the player contract and a process-wide holder that builds and caches one player
 * instance. init must run before attachPlayer, because attachPlayer reads a provider that only
 * init sets. init stores the module provider, preferences repository and player provider, updates
 * the offline database when an offline module is present, and registers a notification channel.
 * attachPlayer returns the cached player or has the provider build one, then caches it;
 * detachPlayer clears the cache so the next attach builds a new one. The remaining members are
 * what every player implementation must supply, from lifecycle hooks to track selection and
 * Compose audio content.
 */
package fr.telrobex.player

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.control.FtvRecommendationListener
import fr.telrobex.player.core.control.FtvTunnelListener
import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.injection.FtvModuleProvider
import fr.telrobex.player.injection.FtvPlayerProvider
import fr.telrobex.player.injection.FtvPlayerProviderImpl
import fr.telrobex.player.manager.UserPreferencesRepository
import fr.telrobex.player.tracking.local.CrashLoggerTracker
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.UserPrefsUtils

interface FtvPlayer {

    companion object {
        val LOG_TAG: String = FtvPlayer::class.java.simpleName
        /**
         * Volatile so that a player cached or cleared on one thread is seen by reads on other
         * threads.
         */
        @Volatile
        private var ftvPlayer: FtvPlayer? = null
        /**
         * Set only by init; if attachPlayer runs before init and no player is cached, reading this
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var defaultFtvPlayerProvider: FtvPlayerProvider
        internal var defaultModuleProvider: FtvModuleProvider? = null
        /**
         * Starts as UserPrefsUtils, so the repository has a value even before init runs.
         */
        internal var defaultUserPreferencesRepository: UserPreferencesRepository =
            UserPrefsUtils

        fun init(
            application: Application,
            defaultModuleProvider: FtvModuleProvider? = null,
            defaultUserPreferencesRepository: UserPreferencesRepository = UserPrefsUtils,
            defaultFtvPlayerProvider: FtvPlayerProvider = FtvPlayerProviderImpl()
        ) {
            // The fields are assigned before the offline update, because that update reads the
            // stored module provider rather than the parameter.
            this.defaultModuleProvider = defaultModuleProvider
            this.defaultUserPreferencesRepository = defaultUserPreferencesRepository
            this.defaultFtvPlayerProvider = defaultFtvPlayerProvider

            // Each safe call stops the chain on null, so a missing module provider, offline module
            // or offline provider means no database update.
            this.defaultModuleProvider?.offlineModule?.getOfflineProvider(application)
                ?.updateDatabase()

            createNotificationChannel(context = application)
        }

        /**
         * If a player is already cached, the given context is ignored. For example,
         * attachPlayer(a) followed by attachPlayer(b) returns the same player, built with context
         * a.
         */
        fun attachPlayer(context: Context): FtvPlayer = ftvPlayer ?: defaultFtvPlayerProvider
            .instantiatePlayer(
                context = context,
                providers = defaultModuleProvider,
                userPreferencesRepository = this.defaultUserPreferencesRepository
            )
            .also { ftvPlayer = it }

        /**
         * Only drops the cached reference and calls nothing on the player, so it does not release
         * the player.
         */
        fun detachPlayer() {
            ftvPlayer = null
        }

        private fun createNotificationChannel(context: Context) {
            // Notification channels exist only from API 26 (O), so older devices register no
            // channel.
            if (DeviceUtil.hasSdkVersion(Build.VERSION_CODES.O)) {
                val notificationManager = context.getSystemService(
                    NotificationManager::class.java
                )
                val notificationChannel = NotificationChannel(
                    "audio_channel",
                    "AudioChannel",
                    NotificationManager.IMPORTANCE_LOW
                )
                // Creating a channel whose id already exists does not add a second channel, so
                // running init more than once is harmless here.
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    fun getCurrentPosition(): Long

    fun setLauncher(playerView: FtvPlayerFrameLayout, onLauncherClick: View.OnClickListener)

    val mediaSession: MediaSessionCompat?

    var context: Context?
    var attributes: FtvPlayerAttrs

    fun getPlayerSession(): FtvPlayerSession?

    fun setPlayerSession(playerSession: FtvPlayerSession)

    fun setTunnelListener(listener: FtvTunnelListener)

    fun setLiveMetadataListener(listener: LiveMetadataListener?)

    fun setRecommendationListener(listener: FtvRecommendationListener)

    fun removeTunnelListener()

    fun setListener(listener: FtvPlayerListener)

    fun setPlayerView(playerView: FtvPlayerFrameLayout?)

    fun selectSubtitlesTrack(track: TrackFormat, actionOrigin: ActionOrigin)

    fun selectAudio(track: TrackFormat, actionOrigin: ActionOrigin)

    fun setUseTextureView(useTextureView: Boolean)

    fun release()

    fun startPiPMode(origin: PiPStartOrigin): Boolean

    fun enablePip(activity: Activity, ratio: Float)

    fun enableBackArrow(onBackArrowClicked: () -> Unit)

    fun onDisplayModeChanged(displayMode: DisplayMode, fullScreenCauseBy: FullScreenCauseBy)

    fun addControllerItem(item: FtvPlayerControllerItem)

    fun removeControllerItem(item: FtvPlayerControllerItem)

    fun mute(mute: Boolean)

    fun onBackPressed(): Boolean

    fun onPause()

    fun onResume()

    fun onStop()

    fun onPictureInPictureModeChanged(inPipMode: Boolean)

    fun setOnCrashLoggerListener(onCrashLoggerListener: CrashLoggerTracker.Listener?)

    fun updateEstatCastingStatus(isActivated: Boolean)

    fun playingAds(): Boolean

    @Composable
    fun getPlayerAudioContent(
        modifier: Modifier,
        backgroundColor: Color?,
        bottomPadding: Dp,
        isVisible: Boolean,
        isCollapsed: Boolean,
        onLeavePlayer: () -> Unit,
        onStateChanged: (isFullScreen: Boolean, isCollapsed: Boolean) -> Unit
    ): @Composable () -> Unit
}
