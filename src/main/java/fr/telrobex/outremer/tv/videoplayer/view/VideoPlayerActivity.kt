/*
 * Plays a live channel or a single replay in an embedded video player, and shows the matching
 * programme details and a list of upcoming episodes. The intent decides the mode: a diffusion
 * extra gives replay mode, and its absence gives live mode, where the station is taken from the
 * view model's tag. Each consent value from the view model rebuilds the player. The player's
 * tunnel and listener callbacks read the shared `items` list, which `initViews` and `setupReplays`
 * fill after the observer is registered. Lifecycle, orientation and picture-in-picture callbacks
 * pass state changes on to the player.
 */
package fr.telrobex.outremer.tv.videoplayer.view

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.android.support.DaggerAppCompatActivity
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.outremer.R
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.databinding.ActivityLiveBinding
import fr.telrobex.outremer.model.video.ShowMoreModel
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.tv.ProgramActivity
import fr.telrobex.outremer.tv.ReplaysAdapter
import fr.telrobex.outremer.tv.factory.ReplaysAdapterFactory
import fr.telrobex.outremer.tv.videoplayer.player.VideoPlayerRotator
import fr.telrobex.outremer.tv.videoplayer.viewmodel.VideoPlayerViewModel
import fr.telrobex.outremer.tv.videoplayer.viewstate.VideoPlayerScreenAction
import fr.telrobex.outremer.utils.DeviceUtils
import fr.telrobex.outremer.utils.MediaUtils
import fr.telrobex.outremer.view.bottom_nav_bar.startDrawable
import fr.telrobex.player.FtvPlayer
import fr.telrobex.player.FtvPlayerImpl
import fr.telrobex.player.FtvPlayerListener
import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.core.control.FtvTunnelListener
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.extensions.isInPictureInPictureModeCompat
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class VideoPlayerActivity : DaggerAppCompatActivity() {

    companion object {
        /**
         * Image type key. `updateUI` uses it to pick the image URL from a diffusion's image list.
         */
        private const val POSTER = "vignette_3x4"
        private const val VIGNETTE = "vignette_16x9"
        /**
         * Intent extra keys. The same keys are read here and written when this activity or
         * `ProgramActivity` is relaunched, so the two sides must stay in sync.
         */
        private const val DIFFUSION_EXTRA = "diffusion"
        private const val LIVE_PROGRAM_EXTRA = "live_program"
        private const val PROGRAM_EXTRA = "program"
        private const val TAG_EXTRA = "tag"
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var replaysAdapterFactory: ReplaysAdapterFactory
    /**
     * Assigned only in `setupReplays`, which runs only in replay mode.
     */
    lateinit var replaysAdapter: ReplaysAdapter

    private lateinit var videoPlayerRotator: VideoPlayerRotator

    private lateinit var viewModel: VideoPlayerViewModel

    @Inject
    @Named("VideoPlayerActivity")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Playback queue shared with the tunnel listener. In replay mode, index 0 holds the diffusion
     * that opened the screen, and the next episodes follow in list order. An episode's position is
     * its index here, looked up by `si_id`.
     */
    var items: ArrayList<VideoItemModel> = arrayListOf()

    private lateinit var binding: ActivityLiveBinding

    /**
     * Nullable because it is only built when the first consent value arrives. Every later consent
     * value replaces it.
     */
    private var player: FtvPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLiveBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Routes the header back button through `onBackPressed`, so the custom slide transition
        // also runs.
        binding.toolbar.setOnHeaderBackClickListener {
            onBackPressed()
        }

        // Must be set before `setupPlayer`, which depends on the view model from its first line.
        viewModel = ViewModelProvider(this, viewModelFactory).get(VideoPlayerViewModel::class.java)

        setupPlayer(intent)
    }

    /**
     * With `nonRoot` false, `moveTaskToBack` only moves the task if this activity is the root of
     * its task. The reorder flag is set on the incoming intent that `onNewIntent` then restarts
     * with.
     */
    private fun exitPictureInPictureMode(intent: Intent) {
            moveTaskToBack(false)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    }

    private fun setupPlayer(intent: Intent) {

        // Sent before the intent is read, so the front page state is requested in both live and
        // replay mode.
        viewModel.sendAction(VideoPlayerScreenAction.DisplayFrontPageAction)

        // A missing extra leaves this null, which selects live mode here and in `initViews`.
        val diffusion: VideoItemModel? = intent.getStringExtra(DIFFUSION_EXTRA)?.let { diffusionStr ->
            viewModel.getDiffusion(diffusionStr)
        }

        viewModel.getFtvConsent()
        // Each consent emission stops the current player and builds a fresh one. Video sessions
        // carry the consent value, so a change in consent needs a new session.
        viewModel.ftvConsent.observe(this) { consent ->

            player?.onStop()
            player = FtvPlayerImpl(this).apply {

                setPlayerView(binding.videoPlayerView)

               attributes.autoStart = true
               attributes.autoPlayOnResume = true
                // In live mode, the id comes from the channel mapped from the view model's tag.
                // Otherwise it comes from the diffusion. A null id on either path becomes an empty
                // string.
                val si_id: String = (if (diffusion == null) MediaUtils.getTvChannelID(viewModel.tag) else diffusion.si_id) ?: ""
                val video = FtvVideo.createFromId(si_id)

                // setting Ads for FRANCE.TV
                val adsConfig = AdsConfig().apply {
                    env = AdsConfig.ENV.PROD
                    adsOption = 1
                }
                video.adsConfig = adsConfig

                setVideoSession(
                    FtvVideoSession(
                        video,
                        consent
                    )
                )
                  // ===> Picture in picture Activation <====
                  enablePip(this@VideoPlayerActivity, binding.videoPlayerView.ratio)
                  addControllerItem(FtvPlayerControllerItem.PICTURE_IN_PICTURE)
                // Pip, update program image and name when swapping program
                setTunnelListener(object : FtvTunnelListener {
                    // Lets the player move to the next queue entry on its own when a video ends.
                    override fun isAutoPlayNextVideo(): Boolean {
                        return true
                    }

                    // Returns -1 when the video's value matches no `si_id` in `items`.
                    override fun getVideoPosition(video: FtvVideo): Int {
                        return items.indexOfFirst { it.si_id == video.value }
                    }

                    override fun getTunnelSize(): Int {
                        return items.size
                    }

                    // Builds a session on demand for a queue position, with the same ads settings
                    // and consent as the first video. Positions outside `items` return null.
                    override fun getVideoSession(videoPosition: Int): FtvVideoSession? {
                        return if (videoPosition in items.indices) {
                            val diffusion = items[videoPosition]
                            // setting Ads for FRANCE.TV
                            val video = FtvVideo.createFromId(diffusion.si_id ?: "")
                            val adsConfig = AdsConfig().apply {
                                env = AdsConfig.ENV.PROD
                                adsOption = 1
                            }
                            video.adsConfig = adsConfig
                            FtvVideoSession(
                                video,
                                consent
                            )
                        } else null

                    }
                })

                setListener(object : FtvPlayerListener {

                    override fun onPreviousVideoSet(previousVideo: FtvVideo) {
                        super.onPreviousVideoSet(previousVideo)
                        // Finds the new current entry, then refreshes the details and shows only
                        // the entries after it as "up next". For example, with three items and the
                        // previous video at index 0, the list shows items 1 and 2. A missing video
                        // gives -1, so `drop(0)` shows the whole queue.
                        val currentVideoIndex = items.indexOfFirst { it.si_id == previousVideo.value }
                        updateUI(currentVideoIndex, null)
                        // Update Up next
                        replaysAdapter.updateItems(items.drop(currentVideoIndex + 1))
                    }

                    override fun onNextVideoSet(nextVideo: FtvVideo) {
                        super.onNextVideoSet(nextVideo)
                        // Same as the previous-video case. With the next video at index 1 of three
                        // items, the list shows only item 2.
                        val currentVideoIndex = items.indexOfFirst { it.si_id == nextVideo.value }
                        updateUI(currentVideoIndex, null)
                        // Update Up next
                        replaysAdapter.updateItems(items.drop(currentVideoIndex + 1))
                    }
                })
            }
        }

        // Runs after the consent observer is registered. It fills `items` for replay mode before
        // any tunnel callback can read it.
        initViews(
            diffusion,
            intent.getStringExtra(LIVE_PROGRAM_EXTRA)
        )

        // Created last, once the player view is in the inflated layout.
        videoPlayerRotator = VideoPlayerRotator(this, binding.videoPlayerView)
    }

    /**
     * Shows the fields of the entry at `videoPosition` in `items`. A position of -1 uses
     * `diffusion` instead, so `updateUI(-1, null)` clears or hides every field.
     */
    fun updateUI(videoPosition: Int, diffusion: VideoItemModel?) {
        val currDiffusion = if (videoPosition != -1) items[videoPosition] else diffusion
        val diffusionType: String? = currDiffusion?.type

        // Update Diffusion / Program Image
        binding.layoutReplayInfos.diffusionImage.visibility = View.VISIBLE
        // Integral, extract and video entries take their image from `programImages`. All other
        // types use their own `images`. In both branches the poster URL wins.
        if (diffusionType == TYPE.INTEGRAL.type || diffusionType == TYPE.EXTRACT.type || diffusionType == TYPE.VIDEO.type) {
            val integraleImage: String? = currDiffusion!!.programImages?.let {
                // Keeps the last poster-type image found. The value is "" when the list has no
                // poster, and null when the list itself is null. Both of those cases hide the
                // image view.
                var urlString = ""
                for (image in it) {
                    if (image.type == POSTER) {
                        urlString = image.urls.w400
                    }
                }
                urlString
            }
            if (null != integraleImage) {
                if (integraleImage != "")
                    imageLoader.loadRoundedCorners(integraleImage,
                        binding.layoutReplayInfos.diffusionImage,
                        R.drawable.placeholder_video)
                else
                    binding.layoutReplayInfos.diffusionImage.visibility = View.GONE
            } else {
                // Hide the image placeholder if it doesn't exist
                binding.layoutReplayInfos.diffusionImage.visibility = View.GONE
            }
        } else {
            // Set Replay,Direct,Preview picture
            val integraleImage: String? = currDiffusion?.images?.let {
                var urlString = ""
                for (image in it) {
                    if (image.type == POSTER) {
                        urlString = image.urls.w400
                    }
                }
                urlString
            }
            if (null != integraleImage) {
                if (integraleImage != "")
                    imageLoader.loadRoundedCorners(
                        integraleImage,
                        binding.layoutReplayInfos.diffusionImage,
                        R.drawable.placeholder_video
                    )
                else
                    binding.layoutReplayInfos.diffusionImage.visibility = View.GONE
            } else {
                binding.layoutReplayInfos.diffusionImage.visibility = View.GONE
            }
        }
        // Called once per display update, whichever branch chose the image.
        viewModel.trackVisibility(false, currDiffusion, null)

        // Update Program name
        val programName = currDiffusion?.integralLabel
        // A null or empty label hides the title, so no blank line is left in the layout.
        if (programName != null && programName != "") {
            binding.layoutReplayInfos.diffusionProgramTitle.text = programName
            binding.layoutReplayInfos.diffusionProgramTitle.visibility = View.VISIBLE
        } else {
            binding.layoutReplayInfos.diffusionProgramTitle.visibility = View.GONE
        }

        // Update Program title
        binding.layoutReplayInfos.diffusionEmissionTitle.text = currDiffusion?.episodeTitle

        // Update Program details: category + duration + CSA
        val duration: String? = if (currDiffusion?.duration?.let { it <= 60 } == true) {
            "1"
        } else {
            (currDiffusion?.duration?.div(60))?.toString()
        }
        binding.layoutReplayInfos.diffusionDetails.text = (getString(
            R.string.diffusion_details, currDiffusion?.categoryLabel, duration, currDiffusion?.ratingCSA
        ))

        // Update Program begin date diffusion
        binding.layoutReplayInfos.diffusionDateDiffusion.text = ""
        currDiffusion?.broadcastBeginDate?.let { broadcastBeginDate ->
            binding.layoutReplayInfos.diffusionDateDiffusion.text = (getString(
                R.string.diffusion_begin_date, viewModel.getBroadcastDate(broadcastBeginDate, true)
            ))
        }

        // Update Program end date diffusion
        binding.layoutReplayInfos.diffusionAvailability.text = ""
        currDiffusion?.broadcastEndDate?.let { broadcastEndDate ->
            binding.layoutReplayInfos.diffusionAvailability.text = (getString(
                R.string.diffusion_end_date, viewModel.getBroadcastDate(broadcastEndDate, false)
            ))
        }

        // Update Program description
        currDiffusion?.description?.let { description ->
            binding.layoutReplayInfos.diffusionDescription.text = Html.fromHtml(description)
            binding.layoutReplayInfos.diffusionDescription.visibility = View.VISIBLE
        } ?: run {
            binding.layoutReplayInfos.diffusionDescription.visibility = View.GONE
        }
        // The spoken description reads the date texts back from the views, so it must stay after
        // the begin and end dates are set above. If a date was null, the view text is empty.
        if (currDiffusion != null && currDiffusion.integralLabel != null) {
            binding.layoutReplayInfos.accessibilityView.contentDescription = getString(
                R.string.content_description_diffusion_details,
                currDiffusion.episodeTitle,
                currDiffusion.integralLabel,
                currDiffusion.categoryLabel,
                duration,
                currDiffusion.ratingCSA,
                AccessibilityHelper.getDayFromEEE(binding.layoutReplayInfos.diffusionDateDiffusion.text.toString()),
                binding.layoutReplayInfos.diffusionAvailability.text.toString()
            )
        } else {
            binding.layoutReplayInfos.accessibilityView.contentDescription = getString(
                R.string.content_description_diffusion_details_no_program,
                currDiffusion?.episodeTitle,
                currDiffusion?.categoryLabel,
                duration,
                currDiffusion?.ratingCSA,
                AccessibilityHelper.getDayFromEEE(binding.layoutReplayInfos.diffusionDateDiffusion.text.toString()),
                binding.layoutReplayInfos.diffusionAvailability.text.toString()
            )
        }
    }

    private fun setupReplays(diffusion: VideoItemModel?) {

        // A click on a video item closes this screen and opens a new instance for the chosen
        // replay, with no transition animation. Show-more items do nothing.
        replaysAdapter = replaysAdapterFactory.create { itemModel, _, _ ->

            when (itemModel) {
                is ShowMoreModel -> {
                }
                is VideoItemModel -> {
                    Timber.d("$itemModel")
                    finish()
                    overridePendingTransition(0,0)
                    val intent = Intent(this, VideoPlayerActivity::class.java)
                    intent.putExtra(DIFFUSION_EXTRA, viewModel.getClickedReplay(itemModel))
                    startActivity(intent)
                    overridePendingTransition(0,0)
                }
            }
            Timber.d("Click event => $itemModel")
        }

        // On tablets, items with view type 0 take one of two columns, and every other type spans
        // the full width.
        if (DeviceUtils.isTablet()) {
            val layoutManager = GridLayoutManager(this, 2)
            layoutManager.spanSizeLookup =  object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (replaysAdapter.getItemViewType(position) == 0) 1 else 2
                }
            }
            binding.layoutReplays.replaysRecycler.layoutManager = layoutManager
        } else
            binding.layoutReplays.replaysRecycler.layoutManager = LinearLayoutManager(this)

        binding.layoutReplays.replaysRecycler.adapter = replaysAdapter

        // Built from the current diffusion's next episodes. If there are none, the whole "up next"
        // section is hidden.
        val nextItems = viewModel.getNextItems(diffusion?.nextEpisodes)
        if (nextItems.isNotEmpty()) {
            replaysAdapter.updateItems(nextItems)
            binding.layoutReplays.layoutReplayContainer.visibility = View.VISIBLE
            // Appended after the current diffusion, which `initViews` added first. This keeps the
            // indices that the tunnel listener relies on.
            items.addAll(nextItems)
        } else
            binding.layoutReplays.layoutReplayContainer.visibility = View.GONE

        // Accesibilité
        binding.layoutReplays.watchLaterTitle.contentDescription =
            binding.layoutReplays.watchLaterTitle.text.toString() + ", titre 2"
    }

    private fun initViews(diffusion: VideoItemModel?, liveProgram: String?) {
        // Live mode. It shows the station name, the compose front page, and navigation to a
        // program or collection. Both are serialized to JSON before they are put in the intent.
        if (diffusion == null) {
            binding.layoutDirectTv.stationName.text = AirshipUtils.getTerritoryNameFromTag(
                viewModel.tag
            )
            binding.frontPageComposeView.apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, so it does
                // not outlive this activity.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    VideoPlayerScreen()
                }
            }

            viewModel.showProgramDetails.observe(this) {
                val program = Gson().toJson(it)
                showProgramActivity(program, viewModel.tag)
            }

            viewModel.showCollectionOrProgram.observe(this) {
                val collectionOrProgram = Gson().toJson(it)
                showVideoPlayerActivity(collectionOrProgram)
            }
        } else {
            // Replay mode. It hides the live header and shows the replay details panel.
            viewModel.getReplays()
            binding.layoutDirectTv.root.visibility = View.GONE
            binding.layoutReplayInfos.root.visibility = View.VISIBLE
            // Update Program name
            diffusion.integralLabel?.let {
                binding.toolbar.setText(it)
            } ?: run {
                diffusion.episodeTitle?.let {
                    binding.toolbar.setText(it)
                } ?: run {
                    binding.toolbar.setText("")
                }
            }

            binding.toolbar.setHeaderTextAccessibility()
            // Called before `items.add`, so it must use -1 and pass the diffusion directly.
            updateUI(-1, diffusion)
            // Must come before `setupReplays`, so the current diffusion sits at index 0 ahead of
            // the next episodes.
            items.add(diffusion)
            // Show the upcoming episodes
            setupReplays(diffusion)
        }

        // Observed in both modes. The button text and heart icon follow the latest favorite
        // status.
        viewModel.favoriteStatus.observe(this) { hasFavoriteStatus ->
            binding.layoutReplayInfos.addDeleteFavorisBtn.apply {
                if (hasFavoriteStatus == true) {
                    text = getString(R.string.favoris_remove_from_favorite_button)
                    startDrawable(R.drawable.ic_heart_selected)
                } else {
                    text = getString(R.string.favoris_add_to_favorite_button)
                    startDrawable(R.drawable.ic_heart)
                }
            }
        }

        // The favorite button is only visible when the view model reports a program.
        viewModel.isProgram.observe(this) { isProgramme ->
            binding.layoutReplayInfos.addDeleteFavorisBtn.visibility = if (isProgramme) View.VISIBLE else View.GONE
        }

        binding.layoutReplayInfos.addDeleteFavorisBtn.setOnClickListener {
            // A null status counts as not a favorite, so a click saves.
            if (viewModel.favoriteStatus.value == true)
                viewModel.deleteFavorite()
            else
                viewModel.saveFavorite()
        }
    }

    private fun showVideoPlayerActivity(diffusion: String) {
        val intent = Intent(this, VideoPlayerActivity::class.java).apply {
            putExtra(DIFFUSION_EXTRA, diffusion)
        }
        startActivity(intent)
    }

    /**
     * A null program opens nothing.
     */
    private fun showProgramActivity(program: String?, tag: String?) {
        program?.let {
            val intent = Intent(this, ProgramActivity::class.java).apply {
                putExtra(PROGRAM_EXTRA, it)
                putExtra(TAG_EXTRA, tag)
            }
            startActivity(intent)
        }
    }

    override fun onStop() {
        super.onStop()
        player?.onStop()
    }

    override fun onPause() {
        // In picture-in-picture the activity pauses, but playback goes on in the small window. The
        // player is paused only outside that mode.
        if (!isInPictureInPictureModeCompat()) {
            player?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        player?.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // ===================> PIP (Picture in Picture) implementation <===========================

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation changes are ignored in picture-in-picture. Otherwise, landscape turns on
        // full screen and portrait turns it off, with the orientation given as the cause.
        if (!isInPictureInPictureModeCompat()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Timber.e("=> Orientation Landscape")
                Timber.e("Is PIP = ${isInPictureInPictureModeCompat()}")
                binding.videoPlayerView.setFullScreen(
                    true,
                    FullScreenCauseBy.ORIENTATION
                )
            } else {
                Timber.e("=> Orientation Portrait")
                Timber.e("Is PIP = ${isInPictureInPictureModeCompat()}")
                binding.videoPlayerView.setFullScreen(
                    false,
                    FullScreenCauseBy.ORIENTATION
                )
            }
            binding.videoPlayerView.updateLayoutParamsForOrientation(
                newConfig.orientation
            )
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // The superclass method with this signature is only called on API 26 and above. The player
        // is notified on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(
                isInPictureInPictureMode,
                newConfig
            )
        }
        player?.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    // Restarts the activity with the new intent, leaving PiP first if needed
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // In picture-in-picture, the task is sent back and the new intent is flagged to reorder to
        // the front before the relaunch.
        if (isInPictureInPictureModeCompat()) {
            exitPictureInPictureMode(intent)
        }
        finish()
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
