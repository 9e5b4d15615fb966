/*
 * Shows a Compose radio screen and, on demand, a full-height bottom-sheet player that starts and
 * pauses a live stream through a MediaBrowserCompat connection to AudioService. onCreate builds
 * the browser and routes the navigation page argument: a programme deeplink opens PodcastActivity,
 * and otherwise the player may open by itself after a delay. onStart connects the browser and
 * onStop disconnects it; the connection callback creates the PlayerController, so playback
 * commands do nothing until the first connection. ViewModel LiveData open the sheet and push
 * playback states into the UI, and the playing flag is shared by the sheet's button handler and
 * updateUI.
 */
package fr.telrobex.presentation.radio

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.android.support.DaggerFragment

import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.utils.AppConfig
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.RadioPlayerLayoutBinding
import fr.telrobex.presentation.radio.playback.AudioService
import fr.telrobex.presentation.radio.playback.PlayerController
import fr.telrobex.presentation.radio.podcast.view.PodcastActivity
import fr.telrobex.presentation.utils.MediaUtils

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class RadioFragment : DaggerFragment() {

    /**
     * Named qualifier selects this fragment's factory; it is read in onCreate, so injection has to
     * be done by then.
     */
    @Inject
    @Named("RadioFragment")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: RadioViewModel
    /**
     * Null until the media browser first connects; togglePlayback silently does nothing while it
     * is null.
     */
    private var playerController: PlayerController? = null
    /**
     * Replaced by every onStartRadioClicked call and cleared in onDestroyView; updateUI does
     * nothing while it is null.
     */
    private var bottomSheetView: RadioPlayerLayoutBinding? = null
    /**
     * Kept so a newer sheet can dismiss the old one, and so the delayed show can check the dialog
     * is still the current one.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var mediaBrowser: MediaBrowserCompat

    /**
     * Starts true, so the first tap on the sheet's button takes the pause branch.
     */
    private var playing = true

    private val args: RadioFragmentArgs by navArgs()

    /**
     * Empty callback, passed to subscribe once the browser connects.
     */
    private val mediaBrowserSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent(RadioFragmentContent.radioScreen)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(RadioViewModel::class.java)
        // Created here but connected in onStart; mediaBrowserConnectionCallback receives the
        // result.
        mediaBrowser = MediaBrowserCompat(
            activity as Context,
            ComponentName(activity as Context, AudioService::class.java),
            mediaBrowserConnectionCallback,
            null
        )
        when (args.page) {
            PROGRAMME_RADIO_DEEPLINK_SUFFIX -> {
                handleRadioProgrammeDeeplink()
            }
            else -> {
                // The live player opens by itself when coming from the home page or a direct deeplink
                val isDirect = args.page == DIRECT_RADIO_DEEPLINK_SUFFIX
                // Example: with fromHP false and page "direct", the sheet still opens; any other
                // page with fromHP false opens nothing.
                if (AppConfig.fromHP || isDirect) {
                    // Waits 1000 ms, then opens the player only if the fragment is visible by
                    // then.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (this.isVisible)
                            onStartRadioClicked() }, 1000
                    )
                    // Clearing the flag stops a later creation of the fragment from opening the
                    // player again because of the home page.
                    if (AppConfig.fromHP) {
                        AppConfig.fromHP = false
                    }
                }
            }
        }
    }

    /**
     * Forces the sheet container to fill its parent's height, so the expanded player covers the
     * screen.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    @SuppressLint("LongLogTag")
    private fun onStartRadioClicked() {
        // Dismisses any sheet that is already open, so repeated triggers do not stack dialogs.
        bottomSheetDialog?.dismiss()
        bottomSheetView = RadioPlayerLayoutBinding.inflate(layoutInflater)
        context?.let {
            val dialog = BottomSheetDialog(it)
            bottomSheetDialog = dialog
            dialog.setContentView(bottomSheetView!!.root)
            // After 200 ms the dialog is shown and playback started, but only if the activity is
            // not finishing and no newer call has replaced bottomSheetDialog.
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity?.isFinishing == false && bottomSheetDialog === dialog) {
                    Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                    dialog.show()
                    togglePlayback(true)
                }
            }, 200)
            // Material's own container view for the sheet content; it can only be found after
            // setContentView.
            val bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet) as View?
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                // Opening expanded with collapsing skipped means a drag down hides the sheet
                // instead of leaving it half open.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        bottomSheetView?.apply {
            // Station image and name both come from viewModel.tag.
            radioImage.setImageResource(MediaUtils.getStationImage(viewModel.tag))
            radioName.text =  MediaUtils.getStationName(viewModel.tag)
            startAnimation(radioStreamAnimation)
            radioPlayStopBtn.setOnClickListener {
                // The tap inverts the playing state, swaps the icon and animation, sends the
                // command and tracks the matching controller hit.
                if (playing) {
                    bottomSheetView!!.radioPlayStopBtn.setImageResource(R.drawable.ic_play_radio)
                    playing = false
                    bottomSheetView!!.radioStreamAnimation.setImageResource(R.drawable.ic_player_audio_btn)
                    togglePlayback(false)
                    viewModel.trackOnControllerClick(PianoHitEnum.RADIO_CONTROLLER_CLICK_PAUSE)
                } else {
                    bottomSheetView!!.radioPlayStopBtn.setImageResource(R.drawable.ic_stop_radio)
                    playing = true
                    startAnimation(bottomSheetView!!.radioStreamAnimation)
                    togglePlayback(true)
                    viewModel.trackOnControllerClick(PianoHitEnum.RADIO_CONTROLLER_CLICK_PLAY)
                }
            }
        }
        viewModel.trackDirectRadioVisibility()
    }

    /**
     * Buffering counts as playing, so the stop icon and animation show while the stream loads; for
     * example STATE_PAUSED gives the play icon and a still image.
     */
    private fun updateUI(playbackState: Int) {
        if (bottomSheetView != null) {
            if (playbackState == STATE_PLAYING || playbackState == STATE_BUFFERING) {
                bottomSheetView?.radioPlayStopBtn?.setImageResource(R.drawable.ic_stop_radio)
                playing = true
                startAnimation(bottomSheetView!!.radioStreamAnimation)
            } else {
                bottomSheetView?.radioPlayStopBtn?.setImageResource(R.drawable.ic_play_radio)
                playing = false
                bottomSheetView?.radioStreamAnimation?.setImageResource(R.drawable.ic_player_audio_btn)
            }
        }
    }

    /**
     * On start, a pending restart request always plays and then clears the flag; otherwise play is
     * sent only when the state is not already STATE_PLAYING, so STATE_BUFFERING still sends play
     * again.
     */
    private fun togglePlayback(startPlayback: Boolean) {
        playerController?.let {
            if (startPlayback) {
                if (viewModel.shouldRestartPlayer) {
                    playerController!!.play(viewModel.tag, "", null)
                    viewModel.shouldRestartPlayer = false
                } else {
                    if (playerController!!.getPlaybackState().state != STATE_PLAYING) {
                        playerController!!.play(viewModel.tag, "", null)
                    }
                }
            } else if (!startPlayback) {
                it.pause()
            }
        }
    }

    /**
     * Builds a new animated vector for each call; its end callback posts a new start, so the
     * animation loops until the view's drawable is replaced.
     */
    private fun startAnimation(view: AppCompatImageView) {
        val animation = AnimatedVectorDrawableCompat.create(this.requireContext(), R.drawable.player_audio_btn_anim)
        view.setImageDrawable(animation)
        animation?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                view.post { animation.start() }
            }
        })
        animation?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's subscriptions start before the LiveData below are observed.
        viewModel.subscribeToOnBottomBarClick()
        viewModel.subscribeToPlayerStateChanged()

        // Both this event and startLiveRadio open the player sheet.
        viewModel.wVEvent.observe(viewLifecycleOwner, {
            onStartRadioClicked()
        })

        viewModel.startLiveRadio.observe(viewLifecycleOwner, Observer {
            onStartRadioClicked()
        })

        // A bottom bar click and a tag change both call onViewVisible.
        viewModel.bottomBarClick.observe(viewLifecycleOwner, Observer {
            viewModel.onViewVisible()
        })

        viewModel.currentTag.observe(viewLifecycleOwner, Observer {
            viewModel.onViewVisible()
        })

        viewModel.playerState.observe(viewLifecycleOwner, {
            updateUI(it)
        })

        // Each clicked item opens PodcastActivity with its id and the current station tag.
        viewModel.itemClick.observe(viewLifecycleOwner, {
            val intent = Intent(context, PodcastActivity::class.java).apply {
                putExtra(PROGRAMME_RADIO_ID_EXTRA, it.id)
                putExtra("tag", viewModel.tag)
            }
            startActivity(intent)
        })
    }

    /**
     * An empty programme argument opens nothing; unlike itemClick, no tag extra is passed.
     */
    private fun handleRadioProgrammeDeeplink() {
        args.programme.let {
            if(it.isNotEmpty()) {
                val intent = Intent(context, PodcastActivity::class.java).apply {
                    putExtra(PROGRAMME_RADIO_ID_EXTRA, it)
                }
                startActivity(intent)
            }
        }
    }

    private val mediaBrowserConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() = with(mediaBrowser) {
            // The session token is only available once the browser has connected, so the
            // controller, PlayerController and callback registration all start here.
            val controller = MediaControllerCompat(activity as Context, mediaBrowser.sessionToken)
            MediaControllerCompat.setMediaController(activity as Activity, controller)
            playerController = PlayerController(controller)
            subscribe("__ROOT__", mediaBrowserSubscriptionCallback)
            buildPlaybackControls()
        }

        // Suspension and failure log the same message and change no state.
        override fun onConnectionSuspended() {
            Timber.d("mediaBrowserConnectionCallback Connection failed")
        }

        override fun onConnectionFailed() {
            Timber.d("mediaBrowserConnectionCallback Connection failed")
        }
    }

    /**
     * Connects on each start and disconnects in onStop, so the session is held only while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        mediaBrowser.connect()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackVisibility()
    }

    /**
     * Dismissing here keeps the dialog's window from outliving the view; with the binding cleared,
     * updateUI becomes a no-op.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        bottomSheetView = null
    }

    /**
     * The callback is unregistered before disconnecting, so the old controller stops calling this
     * fragment.
     */
    override fun onStop() {
        super.onStop()
        playerController?.unregisterCallback(mediaControllerCallback)
        mediaBrowser.disconnect()
    }

    /**
     * The non-null assertion holds because this is called from onConnected right after
     * playerController is assigned.
     */
    private fun buildPlaybackControls() {
        playerController!!.registerCallback(mediaControllerCallback)
    }

    /**
     * These callbacks only log; the visible playback state comes from viewModel.playerState, and a
     * destroyed session is passed on to the suspension handler.
     */
    private var mediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onSessionReady() {
            Timber.d("Session ready. Update UI.")
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            Timber.d("Metadata changed. Update UI.")
        }

        override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat) {
            Timber.d("Playback State changed. Update UI.")
        }

        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            mediaBrowserConnectionCallback.onConnectionSuspended()
        }
    }

    companion object {
        /**
         * Intent extra key that carries a programme id to PodcastActivity.
         */
        private const val PROGRAMME_RADIO_ID_EXTRA = "id"
        /**
         * Values compared with the page navigation argument in onCreate.
         */
        private const val PROGRAMME_RADIO_DEEPLINK_SUFFIX = "programme"
        private const val DIRECT_RADIO_DEEPLINK_SUFFIX = "direct"
    }
}
