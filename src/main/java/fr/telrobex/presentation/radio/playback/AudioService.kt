/*
 * Plays radio streams and podcast links through one ExoPlayer and exposes that player to other
 * apps through a MediaSession, a media browser root and a playback notification that also moves
 * the service in and out of the foreground. Requests from clients arrive through the
 * MediaSessionConnector at the preparer, which sets `station`, rebuilds the NotificationHelper and
 * calls preparePlayer to load `station.url` plus any extra links. Player events come back through
 * playerListener, which reports state to playerStateChangedEvent, saves play and pause positions
 * through audioPlayerUseCase and refreshes the metadata and notification. While the service is
 * alive, a coroutine pushes the playback position once per second. onCreate must inject the fields
 * and build the media session before anything else touches them.
 */
package fr.telrobex.presentation.radio.playback

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.media.MediaBrowserServiceCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.android.AndroidInjection

import fr.telrobex.domain.audioplayer.model.AudioPlayerStatus
import fr.telrobex.domain.audioplayer.model.AudioPlayingOrPausingModel
import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase
import fr.telrobex.domain.entities.radio.PlaylistHelper
import fr.telrobex.domain.entities.radio.StationEntity
import fr.telrobex.presentation.R
import fr.telrobex.presentation.events.IPlayerStateChangedEvent
import fr.telrobex.presentation.events.IPodcastPlayerStateEvent
import fr.telrobex.presentation.radio.NotificationHelper
import fr.telrobex.presentation.radio.PackageValidator
import fr.telrobex.presentation.utils.InjectedBoolean
import fr.telrobex.presentation.utils.MediaUtils

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import timber.log.Timber

class AudioService @Inject constructor(
) : MediaBrowserServiceCompat()
{
    @Inject
    lateinit var playerManager: PlayerManager
    @Inject
    lateinit var audioPlayerUseCase: AudioPlayerUseCase

    @Inject
    lateinit var playerStateChangedEvent: IPlayerStateChangedEvent
    @Inject
    lateinit var podcastPlayerStateEvent: IPodcastPlayerStateEvent
    private lateinit var backgroundJob: Job
    @Inject
    @Named("isDebug")
    lateinit var isDebug: InjectedBoolean

    private lateinit var notificationHelper: NotificationHelper
    /**
     * Holds the progress collector that onCreate launches in `scope`; it ends when onDestroy
     * cancels the scope.
     */
    private var audioProgressJob: Job? = null
    /**
     * Extra stream URLs parsed from the "items" extra of a URI prepare; preparePlayer appends them
     * after the station item, and the list is kept until the next URI prepare replaces it.
     */
    private var remainingLinkList: ArrayList<String> = arrayListOf()
    private lateinit var packageValidator: PackageValidator
    /**
     * The station being played; preparePlayer reads its url, the queue navigator builds every
     * media description from it, and updateMetadata fills it from the current URI while its uuid
     * is empty.
     */
    private var station = StationEntity()

    @Inject
    lateinit var gson: Gson

    /**
     * Set to true after promotion to the foreground and to false when the notification is
     * cancelled.
     */
    private var isForegroundService = false

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector

    /**
     * The last item the service has told clients about; preparePlayer sets it, and it must be set
     * before a REQUEST_PROGRESS_UPDATE command arrives because that command reads this lateinit
     * field.
     */
    lateinit var currentMediaItem: MediaItem

    /**
     * Mirrors the last value passed to updatePlayerState; callers pass both Player and
     * PlaybackStateCompat constants, so the number has to be read against the call that set it.
     */
    var playerState: Int = Player.STATE_IDLE

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others; the Main
     * dispatcher keeps player reads on the thread the player was built on.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private lateinit var userAgent: String

    /**
     * Passed with handleAudioFocus set to true, so ExoPlayer requests audio focus itself and
     * pauses or ducks when another app takes it.
     */
    private val attributes = AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    // Create a player instance
    private val player: ExoPlayer by lazy {
        // Lazy, so the player is built at first use (in onCreate, through createMediaSession),
        // when playerListener, declared further down, has already been initialized.
        ExoPlayer.Builder(this).build().apply {
            setAudioAttributes(attributes, true)
            // Pauses playback when audio output becomes noisy, for example when headphones are
            // unplugged.
            setHandleAudioBecomingNoisy(true)
            // After the last playlist item the player wraps to the first; with a single stream,
            // that stream starts again.
            repeatMode = Player.REPEAT_MODE_ALL
            addListener(playerListener)
        }
    }

    /**
     * Counts automatic restarts since the last handlePlaybackChange; handlePlaybackEnded gives up
     * after five.
     */
    private var playbackRestartCounter = 0

    override fun onCreate() {
        super.onCreate()

        // Must be injected first
        AndroidInjection.inject(this)

        // Field initialization
        backgroundJob = Job()
        userAgent = Util.getUserAgent(this, "La1ere")
        // The debug flag is passed on to the validator that onGetRoot uses to accept or reject
        // browsing callers.
        packageValidator = PackageValidator(
            this,
            R.xml.allowed_media_browser_callers,
            isDebug.value
        )
        playerState = Player.STATE_READY

        // Must run before the connector is built, because the connector wraps `mediaSession` and
        // this call also publishes the session token.
        createMediaSession()

        // ExoPlayer MediaSessionConnector
        mediaSessionConnector = MediaSessionConnector(mediaSession).also {
            it.setPlaybackPreparer(preparer)
            it.setMediaButtonEventHandler(buttonEventHandler)
            // Every window index gets the same description, built from `station`, so clients and
            // the notification show the station whichever playlist item is playing.
            it.setQueueNavigator(object : TimelineQueueNavigator(mediaSession) {
                override fun getMediaDescription(player: Player, windowIndex: Int) =
                    playerManager.buildStationMediaDescription(this@AudioService, station)
            })
        }

        // Each emitted position goes to the podcast progress event and to the use case, once per
        // second, until onDestroy cancels `scope`.
        audioProgressJob = scope.launch {
            audioProgress().collect {
                podcastPlayerStateEvent.onPodcastPlayerProgress(it)
                audioPlayerUseCase.updateProgress(it)
            }
        }
    }

    /**
     * The loop never ends on its own; it stops only when the collecting coroutine is cancelled.
     * flowOn(Main) keeps the player.currentPosition reads on the main thread.
     */
    private suspend fun audioProgress(): Flow<Long> = flow {
        while (true) {
            emit(player.currentPosition)
            kotlinx.coroutines.delay(1000)
        }
    }.flowOn(Dispatchers.Main)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.detach()
    }

    /**
     * START_NOT_STICKY: if the system kills the service, it is not recreated until a client starts
     * or binds it again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

    /**
     * Swiping the app out of recents stops the service, which leads to onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    override fun onDestroy() {
        // Runs before any release, because handlePlaybackChange still reads the player and may
        // update the notification and media session.
        handlePlaybackChange(PlaybackStateCompat.STATE_STOPPED)

        mediaSession.isActive = false
        mediaSession.release()

        backgroundJob.cancel()
        scope.cancel()

        player.removeListener(playerListener)
        player.release()
    }

    /**
     * Filling in the station here lets a playlist that started without a station take its details
     * from the playing URI; a station that already has a uuid is left as it is.
     */
    private fun updateMetadata() {
         // When there is no current item, toString on the null URI gives the text "null", which
         // the check below filters out.
         val uri: String = player.currentMediaItem?.playbackProperties?.uri.toString()
         if(station.uuid == "" && uri != "null") {
             station = PlaylistHelper.getStationFromUri(uri)
         }
         // Invalidating the queue and metadata makes the connector ask the queue navigator again,
         // so clients see the current station.
         mediaSessionConnector.invalidateMediaSessionQueue()
         mediaSessionConnector.invalidateMediaSessionMetadata()
         notificationHelper.updateNotification()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        // Unknown callers still get a root, but its id matches no content, so they can control
        // playback without browsing.
        val packageValidator = packageValidator.isKnownCaller(clientPackageName, clientUid)
        if (!packageValidator) {
            // Unknown callers get an empty root: they can't browse, but can still use MediaController.
            Timber.i("OnGetRoot: Browsing NOT ALLOWED for unknown caller. Returning empty browser root so all apps can use MediaController." + clientPackageName)
            return BrowserRoot(/* rootId= */"@empty@", /* extras= */ null)
        }
        val extras = bundleOf(
            "android.media.browse.CONTENT_STYLE_SUPPORTED" to true,
            "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT" to 2,
            "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT" to 1,
        )
        // A client asking for recent media with EXTRA_RECENT gets the "__RECENT__" root instead of
        // "__ROOT__".
        val isRecent = rootHints?.getBoolean(BrowserRoot.EXTRA_RECENT) ?: false
        val rootId = if (isRecent) "__RECENT__" else "__ROOT__"
        return BrowserRoot(rootId, extras)
    }


    private fun handlePlaybackChange(playbackState: Int) {
        // Any reported change resets the counter, so a stream that comes back gets five fresh
        // automatic restarts.
        playbackRestartCounter = 0
        updatePlayerState(playbackState)
        // While playing, the notification is shown for the player; otherwise only the metadata and
        // the existing notification are refreshed.
        if (player.isPlaying) {
            notificationHelper.showNotificationForPlayer(player)
        } else {
            updateMetadata()
        }
    }

    /**
     * Example: the first five ends restart the stream with stop, prepare and play; at the sixth
     * end, with no state change in between, playback stops and a toast reports the failure.
     */
    private fun handlePlaybackEnded() {
        if(playbackRestartCounter < 5) {
            playbackRestartCounter++
            player.stop()
            player.prepare()
            player.play()
        } else {
            player.stop()
            Toast.makeText(
                this, this.getString(R.string.toastmessage_error_restart_playback_failed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // The id comes from the current item's URI; when no entity matches, the podcast event
            // and the saved play or pause state are both skipped.
            val uuid = PlaylistHelper.getPlayEntityFromUri(player.currentMediaItem?.localConfiguration?.uri.toString())?.id
            uuid?.let {
                podcastPlayerStateEvent.onPodcastPlayerChange(it)
                audioPlayerUseCase.saveAudioPlayingOrPausing(
                    audioPlayingModel = AudioPlayingOrPausingModel(
                        it,
                        if (isPlaying) AudioPlayerStatus.PLAY else AudioPlayerStatus.PAUSE,
                        player.currentPosition
                    )
                )
            }
            // Only the start of playback is reported here; pauses and stops are reported through
            // onPlayWhenReadyChanged.
            when (isPlaying) {
                true -> {
                    handlePlaybackChange(PlaybackStateCompat.STATE_PLAYING)
                }
                false -> {}
            }
        }

        override fun onMediaItemTransition(
            mediaItem: MediaItem?,
            reason: Int
        ) {
            // Saves the new item as playing from the current position, so the stored state follows
            // the playlist.
            val uuid: String? = PlaylistHelper.getPlayEntityFromUri(player.currentMediaItem?.localConfiguration?.uri.toString())?.id
            uuid?.let {
                podcastPlayerStateEvent.onPodcastPlayerChange(it)
                audioPlayerUseCase.saveAudioPlayingOrPausing(
                    audioPlayingModel = AudioPlayingOrPausingModel(it, AudioPlayerStatus.PLAY, player.currentPosition)
                )
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            // When playWhenReady turns false at the end of a media item, the restart logic runs;
            // every other reason, a user pause included, is reported as STOPPED.
            when (playWhenReady) {
                false -> {
                    when (reason) {
                        Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> {
                            handlePlaybackEnded()
                        }
                        else -> {
                            handlePlaybackChange(PlaybackStateCompat.STATE_STOPPED)
                        }
                    }
                }
                true -> {
                    // When playWhenReady turns true, BUFFERING is reported only if the player is
                    // buffering at that moment; READY playback is reported by onIsPlayingChanged.
                    when (player.playbackState) {
                        Player.STATE_BUFFERING -> {
                            handlePlaybackChange(PlaybackStateCompat.STATE_BUFFERING)
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            // Every state change refreshes the metadata and notification; only STATE_ENDED is also
            // passed on to state listeners.
            updateMetadata()
            when (playbackState) {
                Player.STATE_ENDED -> {
                    updatePlayerState(playbackState)
                }
            }
        }
    }

    private fun createMediaSession() {
        // Tapping the session UI opens this app's launch activity; when the package has no launch
        // intent, the session gets no activity.
        val sessionActivityPendingIntent =
            packageManager?.getLaunchIntentForPackage(packageName)?.let { sessionIntent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    // From Android S onward a PendingIntent must declare its mutability, so
                    // FLAG_MUTABLE is passed there and no flags on older versions.
                    PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_MUTABLE)

                else
                    PendingIntent.getActivity(this, 0, sessionIntent, 0)
            }

        // Create a new MediaSession
        mediaSession = MediaSessionCompat(this, "TAG", null, sessionActivityPendingIntent).apply {
            isActive = true
        }

        // Link the MediaSession to the service
        sessionToken = mediaSession.sessionToken
        // isDirect is true only when the station has a non-empty uuid; the prepare callbacks
        // rebuild the helper for that reason whenever they change the station.
        notificationHelper = NotificationHelper(
            context = this, sessionToken = mediaSession.sessionToken, notificationListener = notificationListener,
            isDirect = station.uuid != ""
        )
        notificationHelper.showNotificationForPlayer(player)
    }
    private fun createDataSourceFactory(context: Context): DataSource.Factory {
        // DefaultDataSource uses this HTTP factory for network URIs and follows redirects between
        // http and https.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        return DefaultDataSource.Factory(context, httpDataSourceFactory)
    }

    /**
     * Returning true consumes the event: next and previous keys do nothing, while other keys, and
     * intents without a KeyEvent (read as KEYCODE_UNKNOWN), go to the connector's default
     * handling.
     */
    private val buttonEventHandler = MediaSessionConnector.MediaButtonEventHandler { _, mediaButtonEvent ->
        val keyEvent: KeyEvent? = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
        val keyCode: Int = keyEvent?.keyCode ?: KeyEvent.KEYCODE_UNKNOWN
        // Next/previous media buttons are consumed here and not passed on to the player
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS -> true
            else -> false
        }
    }

    /**
     * Handles prepare requests and custom commands received through the media session.
     */
    private val preparer = object : MediaSessionConnector.PlaybackPreparer {

        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
            // The name and URL are looked up from the media id, and the URL is passed through
            // MediaUtils.onBackend before it is stored.
            station = StationEntity(uuid = mediaId, name = MediaUtils.getStationName(mediaId), url = MediaUtils.onBackend(MediaUtils.getStationUrl(mediaId)))
            notificationHelper = NotificationHelper(
                context = this@AudioService, sessionToken = mediaSession.sessionToken, notificationListener = notificationListener,
                isDirect = station.uuid != ""
            )
            notificationHelper.showNotificationForPlayer(player)
            preparePlayer(playWhenReady = playWhenReady)
        }

        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
            TODO("Not yet implemented")
        }

        // Preparing the URL that is already loaded just resumes playback, without rebuilding the
        // source or the notification.
        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
            if (station.url != "" && station.url == uri.toString()) {
                player.play()
            } else {
                // A URI station has an empty uuid and name, so isDirect is false and
                // updateMetadata can later fill the station in from the playing URI.
                station = StationEntity(uuid = "", name = "", url = uri.toString())
                notificationHelper = NotificationHelper(
                    context = this@AudioService, sessionToken = mediaSession.sessionToken, notificationListener = notificationListener,
                    isDirect = station.uuid != ""
                )
                notificationHelper.showNotificationForPlayer(player)
                val itemsPlayList = extras?.getString("items")
                val type =
                    object : TypeToken<ArrayList<String>>() {}.type

                // With no extras or no "items" string, Gson returns null and the list becomes
                // empty, which drops the links from an earlier URI prepare.
                remainingLinkList = gson.fromJson<ArrayList<String>>(itemsPlayList, type) ?: arrayListOf()
                preparePlayer(playWhenReady = playWhenReady)
            }
        }

        override fun onPrepare(playWhenReady: Boolean) {
            // Reloads the current station and remaining links from scratch.
            preparePlayer(playWhenReady = playWhenReady)
        }

        // Declares search actions too; this bitmask is what the connector advertises to clients.
        override fun getSupportedPrepareActions(): Long = PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
                PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
                PlaybackStateCompat.ACTION_PREPARE_FROM_URI or
                PlaybackStateCompat.ACTION_PLAY_FROM_URI

        override fun onCommand(
            player: Player,
            command: String,
            extras: Bundle?,
            cb: ResultReceiver?
        ): Boolean {
            return when (command) {
                "PLAY_STREAM" -> {
                    // PLAY_STREAM reloads the current station from its URL, replacing the playlist
                    // position, and starts playing.
                    if(player.isPlaying)
                        player.pause()
                    preparePlayer(playWhenReady = true)
                    true
                }
                "REQUEST_PROGRESS_UPDATE" -> {  // Support custom progress update command.
                    // Result code 1 always carries the position; code 2 is sent only when the
                    // playing URI differs from currentMediaItem, which is then updated so the
                    // change is reported once.
                    val outBundle = bundleOf("DATA_PLAYBACK_PROGRESS" to player.currentPosition)
                    cb?.send(1, outBundle)
                    Timber.d("Current => ${currentMediaItem.playbackProperties?.uri}")
                    Timber.d("New => ${player.currentMediaItem?.playbackProperties?.uri}")
                    if (player.currentMediaItem?.playbackProperties?.uri != currentMediaItem.playbackProperties?.uri) {
                        val outBundle = bundleOf(
                            "RESULT_PLAYBACK_METADATA" to player.currentMediaItem?.playbackProperties?.uri.toString()
                        )
                        cb?.send(2, outBundle)
                        player.currentMediaItem?.let {
                            currentMediaItem = it
                        }
                    }
                    true
                }
                "NEXT_STATION" -> {
                    // Moves through the playlist following the player's repeat mode, so from the
                    // last item it wraps to the first.
                    player.next()
                    true
                }
                "PREVIOUS_STATION" -> {
                    player.previous()
                    true
                }
                "DISMISS_NOTIFICATION"-> {
                    // Pauses before hiding, so a later cancelled callback still finds the player
                    // paused.
                    player.pause()
                    notificationHelper.hideNotification()
                    true
                }
                else -> {
                    false
                } // The command was not handled.
            }
        }
    }

    /**
     * Order matters: the source is set and links appended before prepare, the connector gets the
     * player before the metadata refresh, and playWhenReady is set last so playback starts on the
     * full playlist.
     */
    private fun preparePlayer(playWhenReady: Boolean) {

        // This is the MediaSource representing the media to be played
        val factory = createDataSourceFactory(this)
        val mediaItem = MediaItem.fromUri(station.url)
        // The loader checks whether to keep loading after every 32 bytes, a much shorter interval
        // than the default.
        val mediaSource : ProgressiveMediaSource = ProgressiveMediaSource.Factory(factory)
            .setContinueLoadingCheckIntervalBytes(32)
            .createMediaSource(mediaItem)
        // Set the player's MediaSource
        player.setMediaSource(mediaSource)
        if (remainingLinkList.isNotEmpty()) {
            remainingLinkList.forEach {
                // Appended links go through the player's default media source factory, not the
                // custom data source factory used for the station item.
                player.addMediaItem(MediaItem.fromUri(it))
            }
        }

        // Prepare the player
        player.prepare()

        mediaSessionConnector.apply {
            setPlayer(player)
        }

        updateMetadata()
        player.currentMediaItem?.let {
            currentMediaItem = it
        }
        player.playWhenReady = playWhenReady
    }

    /**
     * Update the player state informing listeners that it has changed
     * @param state the playback state
     */
    private fun updatePlayerState(state: Int) {
        this.playerState = state
        // Sets the field before notifying, so listeners that read playerState see the new value.
        playerStateChangedEvent.onPlayerStateChanged(state)
    }

    private val notificationListener = object : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            super.onNotificationPosted(notificationId, notification, ongoing)
            // An ongoing notification promotes the service to the foreground; otherwise it leaves
            // the foreground, and stopForeground(false) keeps the notification shown.
            if (ongoing) {
                startForegroundService(notification)
            } else {
                stopForeground(false)
            }
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            super.onNotificationCancelled(notificationId, dismissedByUser)
            // A cancelled notification ends the service: it leaves the foreground and stops, which
            // leads to onDestroy.
            stopForeground(false)
            isForegroundService = false
            stopSelf()
        }

        private fun startForegroundService(notification: Notification) {
            val intent = Intent(applicationContext, this@AudioService.javaClass)
            // On API 31 and later, a BackupWorker job is enqueued instead of starting the
            // service directly from here, and the running service is promoted in place.
            if (Build.VERSION.SDK_INT >= 31) {
                val workManager = WorkManager.getInstance(applicationContext)
                val workBuilder = OneTimeWorkRequestBuilder<BackupWorker>().addTag("BackupWorker")
                val workRequest = workBuilder.build()
                workManager.enqueue(workRequest)
                // Both foreground branches use notification id 42; below Android O the service is
                // only started and is not promoted, yet the flag below is still set.
                startForeground(42, notification)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(applicationContext, intent)
                    startForeground(42, notification)
                } else {
                    startService(intent)
                }
            }
            isForegroundService = true
        }

    }
}
