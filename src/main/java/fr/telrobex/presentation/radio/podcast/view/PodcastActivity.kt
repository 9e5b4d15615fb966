/*
 * Shows a podcast episode screen in Compose and plays episodes through a media browser connection
 * to AudioService. onCreate builds the screen, the media browser and the view model, then observes
 * view model events. onStart connects, and once connected a PlayerController wraps the session's
 * controller. A start event inflates a player layout into a full-height bottom sheet, starts
 * playback and wires play/pause, skip, seek and 10-second jumps. While the session reports an
 * active state, a runnable requests progress every 500 ms, and resultReceiver writes elapsed time
 * to the sheet and view model, or loads episode info when the playing URI changes.
 */
package fr.telrobex.presentation.radio.podcast.view

import android.content.ComponentName
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.android.AndroidInjection

import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.domain.utils.RadioUtils
import fr.telrobex.presentation.R
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.databinding.PodcastPlayerLayoutBinding
import fr.telrobex.presentation.radio.playback.AudioService
import fr.telrobex.presentation.radio.playback.PlayerController
import fr.telrobex.presentation.radio.podcast.ui.RadioPodcastEpisodeScreen
import fr.telrobex.presentation.radio.podcast.viewelement.model.AudioControlStatus
import fr.telrobex.presentation.radio.podcast.viewelement.model.PodcastEpisodeItemViewElement.PodcastReplayViewElement
import fr.telrobex.presentation.radio.podcast.viewmodel.PodcastViewModel
import fr.telrobex.presentation.radio.podcast.viewstate.PodcastScreenAction
import fr.telrobex.presentation.view.bottom_nav_bar.fromHtml

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Injection must happen before the view model is built. The bottom sheet binding only exists after
 * a start event, so several members check lateinit initialization before using it.
 */
class PodcastActivity : ComponentActivity() {

    //region Injects
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Named qualifier selecting the factory bound for this screen; used once in onCreate to obtain
     * PodcastViewModel.
     */
    @Inject
    @Named("PodcastActivity")
    lateinit var viewModelFactory: ViewModelProvider.Factory
    //endregion

    lateinit var bottomSheetView: PodcastPlayerLayoutBinding

    /**
     * Created in onCreate, connected in onStart and disconnected in onStop, so a connection only
     * lives while the activity is started.
     */
    private lateinit var mediaBrowser: MediaBrowserCompat
    /**
     * Assigned only in onConnected; code that may run earlier checks isInitialized first.
     */
    private lateinit var playerController: PlayerController
    private lateinit var viewModel: PodcastViewModel
    /**
     * Main-looper handler shared by the polling runnable and resultReceiver, so progress results
     * are handled on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Tracks whether the play button shows pause; set by updateUI and by the button's own click,
     * which reads it to choose between pausing and playing.
     */
    var playing = true

    //region Life cycle activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before ViewModelProvider reads viewModelFactory below, otherwise the lateinit
        // access throws.
        AndroidInjection.inject(this)

        // The podcast id comes from the intent extra and is null when the extra is absent.
        setContent {
            RadioPodcastEpisodeScreen(
                podcastId = intent.getStringExtra(PROGRAMME_RADIO_ID_EXTRA),
                onBackPressed = { onBackPressedDispatcher.onBackPressed() },
            )
        }

        mediaBrowser = MediaBrowserCompat(
            this,
            ComponentName(this, AudioService::class.java),
            mediaBrowserConnectionCallback,
            null
        )

        viewModel = ViewModelProvider(this, viewModelFactory)[PodcastViewModel::class.java]

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        viewModel.subscribeToPlayerStateChanged()
        viewModel.subscribePodcastPlayerState()

        // Each start event opens a fresh player sheet for the emitted episode.
        viewModel.startPlayPodcastEvent.observe(this, { state ->
            onStartPodcastClicked(state)
        })

        viewModel.pausePlayPodcastEvent.observe(this, {
            togglePlayback(false, null)
        })

        // progressTime is in seconds and seekTo takes milliseconds, so 90 becomes 90000. Values
        // arriving before connection are ignored.
        viewModel.progressTime.observe(this, { time ->
            if (::playerController.isInitialized) {
                playerController.seekTo(time * 1000)
            }
        })

        // updateUI changes views only once a sheet has been inflated, so states emitted before the
        // first start event have no visible effect.
        viewModel.playerState.observe(this, { state ->
            updateUI(state)
        })

    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Reverse of the slide animations set in onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onStart() {
        super.onStart()

        mediaBrowser.connect()
    }

    override fun onStop() {
        super.onStop()

        // The callback is registered only in onConnected, so there is nothing to unregister if
        // connection never succeeded.
        if (::playerController.isInitialized) {
            playerController.unregisterCallback(mediaControllerCallback)
        }
        // Polling stops before disconnecting, so the runnable no longer calls the controller once
        // the browser is disconnected.
        handler.removeCallbacks(periodicProgressUpdateRequestRunnable)

        mediaBrowser.disconnect()
    }

    //endregion

    /**
     * This is a callback requesting updates while the media is playing or paused.
     */
    private val periodicProgressUpdateRequestRunnable = object : Runnable {
        // Reposts itself every 500 ms, so once started it repeats until removeCallbacks; answers
        // arrive in resultReceiver.
        override fun run() {
            playerController.requestProgressUpdate(resultReceiver)
            handler.postDelayed(this, 500L)
        }
    }

    /**
     * Start or stop requests periodic progress update as necessary depending on the playback
     * state.
     */
    private fun togglePeriodicProgressUpdateRequest(playbackState: PlaybackStateCompat) {
        // Buffering, playing, fast-forwarding and rewinding count as active; paused, stopped and
        // every other state stop polling.
        val requestProgressUpdate = when (playbackState.state) {
            PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_PLAYING,
            PlaybackStateCompat.STATE_FAST_FORWARDING,
            PlaybackStateCompat.STATE_REWINDING
            -> true
            else -> false
        }
        // This runs on every playback state change, so removing first keeps at most one pending
        // copy of the runnable.
        if (requestProgressUpdate) {
            // Remove any existing posts before adding a new one
            handler.removeCallbacks(periodicProgressUpdateRequestRunnable)
            // A zero delay runs the first request on the next loop pass; afterwards the runnable
            // keeps its own 500 ms rhythm.
            handler.postDelayed(
                periodicProgressUpdateRequestRunnable,
                0L // Update immediately
            )
        } else if (!requestProgressUpdate) {
            handler.removeCallbacks(periodicProgressUpdateRequestRunnable)
        }
    }

    /**
     * Registers the activity as callback for notifications from the session.
     */
    private fun buildPlaybackControls() {
        // Called from onConnected once playerController exists; paired with unregisterCallback in
        // onStop.
        playerController.registerCallback(mediaControllerCallback)
    }

    private val mediaBrowserConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {

        // Sets the controller on the activity, wraps it, subscribes to the root, registers
        // callbacks, then starts polling if the current state is already active, as when the
        // activity restarts while audio is playing.
        override fun onConnected() {
            // Get a MediaController for the MediaSession.
            val mediaController = MediaControllerCompat(
                this@PodcastActivity,
                mediaBrowser.sessionToken
            ).apply {
                MediaControllerCompat.setMediaController(this@PodcastActivity, this)
            }

            // Replaced on each connection, since onStart reconnects every time the activity is
            // started again.
            playerController = PlayerController(mediaController)

            mediaBrowser.subscribe(
                "__ROOT__",
                mediaBrowserSubscriptionCallback
            )

            buildPlaybackControls()
            // The state may be null before the session has published one; polling then waits for
            // onPlaybackStateChanged.
            mediaController.playbackState?.let { togglePeriodicProgressUpdateRequest(it) }
        }

        override fun onConnectionSuspended() {
            timber.log.Timber.d("mediaBrowserConnectionCallback Connection failed")
        }

        override fun onConnectionFailed() {
            timber.log.Timber.d("mediaBrowserConnectionCallback Connection failed")
        }
    }

    /**
     * Creates a new animated drawable on each call and restarts it when it ends, so it loops until
     * the image view gets another drawable, as in updateUI's else branch.
     */
    private fun startAnimation(view: AppCompatImageView) {
        val animatedVectorDrawable =
            AnimatedVectorDrawableCompat.create(this, R.drawable.player_audio_btn_anim)
        view.setImageDrawable(animatedVectorDrawable)
        animatedVectorDrawable?.registerAnimationCallback(object :
            Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                // The restart is posted to the view rather than called inside the end callback.
                view.post {
                    animatedVectorDrawable.start()
                }
            }
        })
        animatedVectorDrawable?.start()
    }

    /**
     * Empty callback: the root subscription is made, but loaded children are not used.
     */
    private val mediaBrowserSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
    }

    private var mediaControllerCallback = object : MediaControllerCompat.Callback() {

        override fun onSessionReady() {
            timber.log.Timber.d("Session ready. Update UI.")
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            timber.log.Timber.d("Metadata changed. Update UI.")
        }

        override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat) {
            timber.log.Timber.d("Playback State changed. Update UI.")
            // After connection this is the sole trigger that starts or stops polling.
            togglePeriodicProgressUpdateRequest(playbackState)
        }

        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            // Session loss goes down the same path as a suspended connection, which only logs.
            mediaBrowserConnectionCallback.onConnectionSuspended()
        }
    }

    /**
     * Runs on handler's main looper. Code 1 carries playback progress in milliseconds under its
     * key; code 2 carries the URI of the item now playing.
     */
    var resultReceiver: ResultReceiver = object : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            when (resultCode) {
                1 -> {
                    // Unpack the result data
                    if (resultData == null || !resultData.containsKey(
                            "DATA_PLAYBACK_PROGRESS"
                        )
                    ) {
                        return
                    }
                    // Results can arrive before any sheet is inflated; they are dropped until both
                    // the sheet and controller exist.
                    if (!::bottomSheetView.isInitialized || !::playerController.isInitialized) return

                    Timber.d("PERIODIC => $resultData")
                    if (bottomSheetView.podcastProgress != null) {
                        val progress = resultData.getLong("DATA_PLAYBACK_PROGRESS")
                        // Converts milliseconds to whole seconds, truncating, so 61999 gives 61.
                        // The seek bar max is also in seconds, set from duration, so both share
                        // one scale.
                        val progressSeconds = (progress / 1000).toInt()

                        bottomSheetView.podcastElapsedTime.text =
                            RadioUtils.convertTime(progressSeconds)
                        // The view model receives the raw millisecond value, not the seconds
                        // shown.
                        viewModel.sendAction(
                            PodcastScreenAction.UpdatePodcastElapsedTimeAction(
                                progress = progress
                            )
                        )
                        bottomSheetView.podcastElapsedTime.contentDescription =
                            "temps écoulé : " + RadioUtils.getTimeForAccessibility(progressSeconds)

                        Timber.d("PERIODIC => $progress")
                        runOnUiThread {
                            bottomSheetView.podcastProgress.progress = progressSeconds
                        }

                        bottomSheetView.podcastProgress.contentDescription =
                            "Progression en cours, " +
                                    RadioUtils.getTimeForAccessibility(progressSeconds) +
                                    " sur " +
                                    RadioUtils.getTimeForAccessibility(bottomSheetView.podcastProgress.max) +
                                    ", curseur ajustable, balayer l'écran vers le haut ou le bas pour ajuster la valeur"

                        // skip 10sec backward and forward
                        bottomSheetView.apply {
                            // Rebound on every result so each button seeks from the latest
                            // reported position: at 30000 ms, rewind seeks to 20000 and advance to
                            // 40000.
                            rewind10sec.setOnClickListener {
                                playerController.seekTo(progress - 10000)
                            }

                            advance10sec.setOnClickListener {
                                playerController.seekTo(progress + 10000)
                            }
                        }
                    }
                }

                2 -> {
                    // A missing key ends handling without changing anything.
                    if (resultData == null || !resultData.containsKey("RESULT_PLAYBACK_METADATA")) {
                        return
                    }
                    val uri = resultData.getString("RESULT_PLAYBACK_METADATA")
                    // A null URI is looked up as an empty string; the sheet updates only when the
                    // view model returns a matching item, such as after skipping to another
                    // episode.
                    viewModel.getItemFromUri(uri ?: "")?.let {
                        updatePodcastInfos(it)
                    }
                }
            }
        }
    }

    /**
     * Playing and buffering both show the pause icon and run the animation; any other state shows
     * the play icon and the static image.
     */
    private fun updateUI(playerState: Int) {
        if (this@PodcastActivity::bottomSheetView.isInitialized) {
            when (playerState) {
                PlaybackStateCompat.STATE_PLAYING -> {
                    bottomSheetView.radioPlayStopBtn.setImageResource(R.drawable.ic_pause_radio)
                    playing = true
                    startAnimation(bottomSheetView.radioStreamAnimation)
                }

                PlaybackStateCompat.STATE_BUFFERING -> {
                    bottomSheetView.radioPlayStopBtn.setImageResource(R.drawable.ic_pause_radio)
                    playing = true
                    startAnimation(bottomSheetView.radioStreamAnimation)
                }

                else -> {
                    bottomSheetView.radioPlayStopBtn.setImageResource(R.drawable.ic_play_radio)
                    playing = false
                    bottomSheetView.radioStreamAnimation.setImageResource(R.drawable.ic_player_audio_btn)
                }
            }
        }
    }


    //region Private methods
    private fun updatePodcastInfos(podcastReplayViewElement: PodcastReplayViewElement) {
        // Can be reached from resultReceiver before any sheet exists.
        if (!::bottomSheetView.isInitialized) return
        with(bottomSheetView) {
            podcastTitle.text = podcastReplayViewElement.title

            // A null subtitle hides the line; otherwise its HTML is rendered.
            podcastReplayViewElement.subTitle?.let {
                podcastSubtitle.text = Html.fromHtml(it)
            } ?: run { podcastSubtitle.visibility = View.GONE }

            titleSubtitle.contentDescription =
                "${podcastReplayViewElement.title}, ${podcastReplayViewElement.subTitle}"

            // Null and empty descriptions both hide the view; other text is rendered from HTML and
            // trimmed.
            podcastReplayViewElement.description?.let {
                if (it == "") {
                    podcastDescription.visibility = View.GONE
                } else {
                    podcastDescription.text = it.fromHtml(it).trim()
                }
            } ?: with(podcastDescription) {
                visibility = View.GONE
            }

            // Duration is in seconds, matching the seconds used for progress; it sets the seek bar
            // max and the total time. When null, previous values stay.
            podcastReplayViewElement.duration?.let { maxValue ->
                podcastProgress.max = maxValue
                podcastRemainingTime.text = RadioUtils.convertTime(maxValue)
                podcastRemainingTime.contentDescription =
                    "temps total : " + RadioUtils.getTimeForAccessibility(maxValue)
            }
        }
    }

    private fun onStartPodcastClicked(podcastReplayViewElement: PodcastReplayViewElement) {
        // Each start event replaces the binding, so updateUI and resultReceiver write to the
        // newest sheet from then on.
        bottomSheetView = PodcastPlayerLayoutBinding.inflate(layoutInflater)

        // pause radio if playing
        if (podcastReplayViewElement.audioControlStatus != AudioControlStatus.PlayStatus) {
                // When the episode's status is anything but PlayStatus, current playback is paused
                // before the new episode starts.
                togglePlayback(false, null)
        }

        // Show the Bottom Sheet Dialog
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(bottomSheetView.root)

        // Runs 200 ms later, after the rest of this method has configured the sheet: tracks an
        // event, shows the dialog and starts playing the episode link.
        Handler(Looper.getMainLooper()).postDelayed({
            Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
            dialog.show()
            togglePlayback(true, podcastReplayViewElement.link)
        }, 200)

        // Access the inner bottomSheet
        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        // The lookup can return null; the sheet then keeps its default height and state.
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            setupFullHeight(bottomSheet)
            // Expanded with skipCollapsed set, so dragging down dismisses the sheet instead of
            // stopping at a peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true // Disable the collapsed state
        }


        bottomSheetView.apply {
            closeBtn.setOnClickListener {
                dialog.dismiss()
            }
            closeBtn.contentDescription =
                getString(R.string.content_description_close_player)
            AccessibilityHelper.setViewAsAButton(closeBtn)

            podcastReplayViewElement.imageUrl?.let { posterUrl ->
                if (posterUrl.isNotEmpty()) {
                    // A null or empty URL leaves the image view as inflated.
                    imageLoader.load(url = posterUrl, imageView = podcastImage)
                }
            }
        }

        with(bottomSheetView) {
            ViewCompat.setAccessibilityHeading(programName, true)
        }

        updatePodcastInfos(podcastReplayViewElement)

        startAnimation(bottomSheetView.radioStreamAnimation)
        // Chooses pause or play from the playing flag and updates icon, description and animation
        // at once, without waiting for the session's state; tracking records the chosen action.
        bottomSheetView.radioPlayStopBtn.setOnClickListener {
            // it's playing
            if (playing) {
                bottomSheetView.radioPlayStopBtn.setImageResource(R.drawable.ic_play_radio)
                playing = false
                bottomSheetView.radioStreamAnimation.setImageResource(R.drawable.ic_player_audio_btn)
                bottomSheetView.radioPlayStopBtn.contentDescription = getString(R.string.content_description_play_podcast)
                togglePlayback(false, null)
                viewModel.trackOnControllersClick(PianoHitEnum.PODCAST_CONTROLLER_CLICK_PAUSE)
            } else {
                bottomSheetView.radioPlayStopBtn.setImageResource(R.drawable.ic_pause_radio)
                bottomSheetView.radioPlayStopBtn.contentDescription = getString(R.string.content_description_pause_podcast)
                playing = true
                startAnimation(bottomSheetView.radioStreamAnimation)
                togglePlayback(true, podcastReplayViewElement.link)
                viewModel.trackOnControllersClick(PianoHitEnum.PODCAST_CONTROLLER_CLICK_PLAY)
            }
        }

        bottomSheetView.nextPodcast.setOnClickListener {
            viewModel.apply {
                // The index wraps around: with 5 items, stepping past 4 returns to 0.
                clickIndex++

                if (clickIndex == currentItems.size)
                    clickIndex = 0

                playerController?.skipForward()
            }
        }

        bottomSheetView.previousPodcast.setOnClickListener {
            viewModel.apply {
                clickIndex--

                if (clickIndex < 0)
                    // Stepping back from 0 wraps to the last index, e.g. 4 with 5 items.
                    clickIndex = currentItems.size - 1

                playerController?.skipBack()
            }
        }

        // Bar units are seconds. Only user drags seek, so updates made by resultReceiver do not
        // trigger seeks.
        bottomSheetView.podcastProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Calculate the progress in milliseconds
                    val progressMillis = progress * 1000L
                    // Apply the progress to your media player or other components
                    playerController.seekTo(progressMillis)
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar?) {}
            override fun onStopTrackingTouch(seek: SeekBar?) {}
        })
    }

    /**
     * Does nothing before connection. Playing passes an empty first argument, the link and the
     * view model's remaining items; a null link shows a toast instead.
     */
    private fun togglePlayback(startPlayback: Boolean, link: String?) {
        if (::playerController.isInitialized) {
            if (startPlayback) {
                link?.let { linkUrl ->
                    playerController.play("", linkUrl, viewModel.getRemainingItems())
                } ?: Toast.makeText(this, "Le podcast est indisponible en ce moment", Toast.LENGTH_LONG)
                    .show()
            } else {
                playerController.pause()
            }
        }
    }

    /**
     * MATCH_PARENT height lets the expanded sheet fill the screen.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.setLayoutParams(layoutParams)
    }
    //endregion

    companion object {
        /**
         * Intent extra key holding the podcast id read in onCreate.
         */
        private const val PROGRAMME_RADIO_ID_EXTRA = "id"
    }
}
