/*
 * Plays a video and shows, around the player, either a live channel front page or the details of a
 * replay with its following episodes. onCreate inflates the binding, builds the view model and
 * resolves the tag, then setupPlayer builds the player when consent arrives and initViews fills
 * the screen. The shared items list ties these parts together: the opened diffusion goes in first,
 * then its next episodes. The player's tunnel listener and next/previous callbacks index into that
 * list to pick sessions and redraw the info panel through updateUI. Lifecycle overrides forward
 * stop, pause, resume and picture-in-picture changes to the current player, and a new intent or a
 * clicked replay finishes this screen and starts a fresh one.
 */
package fr.telrobex.presentation.tv.videoplayer.view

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
import fr.telrobex.player.FtvPlayer
import fr.telrobex.player.FtvPlayerImpl
import fr.telrobex.player.FtvPlayerListener
import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.core.control.FtvTunnelListener
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.extensions.isInPictureInPictureModeCompat
import fr.telrobex.presentation.R
import fr.telrobex.presentation.activities.MenuContentActivity
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.databinding.ActivityLiveBinding
import fr.telrobex.presentation.model.video.ShowMoreModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.ProgramActivity
import fr.telrobex.presentation.tv.adapter.ReplaysAdapter
import fr.telrobex.presentation.tv.factory.ReplaysAdapterFactory
import fr.telrobex.presentation.tv.videoplayer.player.VideoPlayerRotator
import fr.telrobex.presentation.tv.videoplayer.viewmodel.VideoPlayerViewModel
import fr.telrobex.presentation.tv.videoplayer.viewstate.VideoPlayerScreenAction
import fr.telrobex.presentation.utils.DeviceUtils
import fr.telrobex.presentation.utils.MediaUtils
import fr.telrobex.presentation.utils.TextViewLinkHandler
import fr.telrobex.presentation.view.bottom_nav_bar.startDrawable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class VideoPlayerActivity : DaggerAppCompatActivity() {

    /**
     * Holds the most recent player built in the consent observer; all lifecycle overrides reach it
     * through safe calls.
     */
    private var player: FtvPlayer? = null

    private lateinit var viewModel: VideoPlayerViewModel

    @Inject
    @Named("VideoPlayerActivity")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Compared with "staging" when building ads configs: that value selects the preprod ads
     * environment and any other value selects production.
     */
    @Inject
    @Named("flavor")
    lateinit var flavor: String

    private var videoPlayerRotator: VideoPlayerRotator? = null

    /**
     * Index 0 is the opened diffusion and later entries are its next episodes. On the live path
     * nothing is added, so the tunnel size stays 0.
     */
    var items: ArrayList<VideoItemModel> = ArrayList()

    /**
     * Comes from the intent when present, otherwise from the view model. It picks the live channel
     * id, the station name and the tag passed on to ProgramActivity.
     */
    lateinit var tag: String

    internal lateinit var binding: ActivityLiveBinding

    @Inject
    lateinit var replaysAdapterFactory: ReplaysAdapterFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Assigned only in setupReplays, which runs only when a diffusion was passed in the intent.
     */
    internal lateinit var replaysAdapter: ReplaysAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity injects the fields inside onCreate, so viewModelFactory, flavor
        // and the other injected fields can only be used after this call.
        super.onCreate(savedInstanceState)
        binding = ActivityLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setOnHeaderBackClickListener { onBackPressed() }

        viewModel =
            ViewModelProvider(this, viewModelFactory)[VideoPlayerViewModel::class.java]

        // The intent extra wins; the view model tag is only the fallback when the extra is
        // missing.
        tag = intent.getStringExtra(TAG_EXTRA) ?: viewModel.tag

        setupPlayer(intent)
    }

    /**
     * moveTaskToBack(false) moves the task only if this activity is its root. The flags assignment
     * replaces any flags already on the intent rather than adding to them, before onNewIntent
     * starts it.
     */
    private fun exitPictureInPictureMode(pipIntent: Intent) {
        moveTaskToBack(false)
        pipIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    }

    private fun setupPlayer(intent: Intent) {
        viewModel.sendAction(VideoPlayerScreenAction.DisplayFrontPageAction)
        // A missing extra leaves diffusion null, which selects the live channel in the player and
        // the front page in initViews.
        val diffusion = intent.getStringExtra(DIFFUSION_EXTRA)
            ?.let { viewModel.getDiffusion(it) }

        // Requests consent; the observer registered next reacts to each ftvConsent value.
        viewModel.getFtvConsent()
        // The player is built only inside the consent observer, so `player` stays null until
        // consent arrives and the lifecycle callbacks skip it until then. Each emission stops the
        // previous player, builds a new one and replaces the reference.
        viewModel.ftvConsent.observe(this) {
            // Stops the previous instance so two players never drive the same view after a new
            // consent value.
            player?.onStop()
            val ftvPlayer = FtvPlayerImpl(this).apply {
                setPlayerView(binding.videoPlayerView)
                // Playback starts without user action and restarts on resume.
                attributes.autoStart = true
                attributes.autoPlayOnResume = true
                // Without a diffusion, the live channel of the current tag is played
                val video = FtvMedia.FtvVideo.createFromId(
                    (if (diffusion != null) diffusion.si_id else MediaUtils.getTvChannelID(tag)) ?: ""
                ).apply {
                    // Ads use option 1 and an environment chosen by flavor, matching the config
                    // built for tunnel sessions below.
                    adsConfig = AdsConfig().apply {
                        env = if (flavor == "staging") AdsConfig.ENV.PREPROD else AdsConfig.ENV.PROD
                        adsOption = 1
                    }
                }
                // Each session pairs the video with the consent value of this emission, so later
                // consent changes rebuild the player rather than patch it.
                setPlayerSession(FtvPlayerSession(video, it))
                // Enables picture-in-picture using the view's aspect ratio and adds a PiP button
                // to the controller.
                enablePip(this@VideoPlayerActivity, binding.videoPlayerView.ratio)
                addControllerItem(FtvPlayerControllerItem.PICTURE_IN_PICTURE)
                setTunnelListener(object : FtvTunnelListener {
                    override fun getPlayerSession(videoPosition: Int): FtvPlayerSession {
                        // Tunnel positions are indices into `items`, where index 0 is the
                        // diffusion opened first and the following entries are its next episodes.
                        // An out-of-range position throws IndexOutOfBoundsException, which the
                        // player reads as no video there.
                        val nextDiffusion = items[videoPosition]
                        val video =
                            FtvMedia.FtvVideo.createFromId(nextDiffusion.si_id ?: "")
                                .apply {
                                    adsConfig = AdsConfig().apply {
                                        env =
                                            if (flavor == "staging") AdsConfig.ENV.PREPROD else AdsConfig.ENV.PROD
                                        adsOption = 1
                                    }
                                }
                        return FtvPlayerSession(video, it)
                    }

                    // Read at call time, so episodes added to items after the player is built are
                    // still counted.
                    override val tunnelSize: Int get() = items.size

                    // indexOfFirst returns -1, not null, when no item has the video's id.
                    override fun getVideoPosition(video: FtvMedia.FtvVideo): Int? {
                        return items.indexOfFirst { it.si_id == video.value }
                    }

                    // Tells the player to move to the next tunnel entry on its own when a video
                    // ends.
                    override val isAutoPlayNextVideo: Boolean? get() = true

                })
                setListener(object : FtvPlayerListener {
                    // Redraws the panel for the new video and lists only the entries after it.
                    // Example: items [A, B, C, D] and C set gives position 2, so the list shows D.
                    // An unknown id gives -1, so updateUI clears the panel and drop(0) shows the
                    // whole list.
                    override fun onNextVideoSet(video: FtvMedia.FtvVideo) {
                        super.onNextVideoSet(video)
                        val position =
                            items.indexOfFirst { video.value == it.si_id }
                        updateUI(position, null)
                        replaysAdapter.updateItems(items.drop(position + 1))
                    }

                    // Same as onNextVideoSet, so going back re-lists every entry after the chosen
                    // video.
                    override fun onPreviousVideoSet(video: FtvMedia.FtvVideo) {
                        super.onPreviousVideoSet(video)
                        val position =
                            items.indexOfFirst { video.value == it.si_id }
                        updateUI(position, null)
                        replaysAdapter.updateItems(items.drop(position + 1))
                    }

                    override fun onDisplayModeChanged(
                        displayMode: DisplayMode,
                    ) {
                        super.onDisplayModeChanged(displayMode)
                        // Lets the player view react to the new display mode through its full
                        // screen listener, if one is set.
                        binding.videoPlayerView.getFullScreenListener()?.onFullScreenChanged()
                    }
                })
            }
            player = ftvPlayer
        }
        initViews(diffusion, intent.getStringExtra(LIVE_PROGRAM_EXTRA))
        // Created after initViews and kept for the life of this activity.
        videoPlayerRotator = VideoPlayerRotator(this, binding.videoPlayerView)
    }

    /**
     * Position -1 means use the diffusion argument; any other position reads items. Both a null
     * argument and a missing item leave every field hidden or cleared.
     */
    internal fun updateUI(position: Int, diffusion: VideoItemModel?) {
        val diffus = if (position != -1) items[position] else diffusion
        // Integral, extract and video types take their poster from programImages, and other types
        // take it from images. In both cases the last poster-type image's w400 URL is used, and
        // the image is hidden when there is none.
        if (diffus?.type == TYPE.INTEGRAL.type || diffus?.type == TYPE.EXTRACT.type || diffus?.type == TYPE.VIDEO.type) {
            val vignette =
                diffus.programImages?.lastOrNull { it.type == POSTER }?.urls?.w400
                    .orEmpty()
            if (vignette != "") {
                binding.layoutReplayInfos.diffusionImage.visibility = View.VISIBLE
                imageLoader.loadRoundedCorners(
                    vignette,
                    binding.layoutReplayInfos.diffusionImage,
                    R.drawable.placeholder_video
                )
            } else
                binding.layoutReplayInfos.diffusionImage.visibility = View.GONE
        } else {
            val poster =
                diffus?.images?.lastOrNull { it.type == POSTER }?.urls?.w400
                    .orEmpty()
            if (poster != "") {
                binding.layoutReplayInfos.diffusionImage.visibility = View.VISIBLE
                imageLoader.loadRoundedCorners(
                    poster,
                    binding.layoutReplayInfos.diffusionImage,
                    R.drawable.placeholder_video
                )
            } else
                binding.layoutReplayInfos.diffusionImage.visibility = View.GONE
        }
        // Called on every panel update with visibility false and the displayed diffusion.
        viewModel.trackVisibility(false, diffus, null)
        // The program title shows only for a non-empty label; a null or empty label hides it.
        diffus?.integralLabel?.let { integralLabel ->
            if (integralLabel != "") {
                binding.layoutReplayInfos.diffusionProgramTitle.visibility = View.VISIBLE
                binding.layoutReplayInfos.diffusionProgramTitle.text = integralLabel
            } else {
                binding.layoutReplayInfos.diffusionProgramTitle.visibility = View.GONE
            }
        } ?: run { binding.layoutReplayInfos.diffusionProgramTitle.visibility = View.GONE }
        // The emission title is always overwritten, even with null. The toolbar changes only for a
        // non-null title, so otherwise it keeps its previous text.
        binding.layoutReplayInfos.diffusionEmissionTitle.text = diffus?.episodeTitle
        diffus?.episodeTitle?.let { title ->
            binding.toolbar.setText(title)
        }

        // Values of 60 or less become "1"; larger ones use integer division by 60. For example 45
        // gives "1", 150 gives "2" and 3599 gives "59".
        val duration = diffus?.duration?.let { if (it <= 60) "1" else (it / 60).toString() }

        binding.layoutReplayInfos.diffusionDetails.text = getString(
            R.string.diffusion_details,
            diffus?.categoryLabel,
            duration,
            diffus?.ratingCSA
        )

        // Begin dates pass true and end dates pass false to getBroadcastDate. A missing date
        // clears its text so the previous video's date does not linger.
        diffus?.broadcastBeginDate?.let {
            binding.layoutReplayInfos.diffusionDateDiffusion.text =
                getString(
                    R.string.diffusion_begin_date,
                    viewModel.getBroadcastDate(it, true)
                )
        } ?: run { binding.layoutReplayInfos.diffusionDateDiffusion.text = "" }
        diffus?.broadcastEndDate?.let {
            binding.layoutReplayInfos.diffusionAvailability.text =
                getString(R.string.diffusion_end_date, viewModel.getBroadcastDate(it, false))
        } ?: run { binding.layoutReplayInfos.diffusionAvailability.text = "" }
        // Any non-null description is shown, even an empty one. It is parsed as HTML, and its
        // links open through openWebView instead of the default link handling.
        diffus?.description.let { description ->
            if (description != null) {
                binding.layoutReplayInfos.diffusionDescription.visibility = View.VISIBLE
                binding.layoutReplayInfos.diffusionDescription.text =
                    Html.fromHtml(description)
                binding.layoutReplayInfos.diffusionDescription.movementMethod =
                    object : TextViewLinkHandler() {
                        override fun onLinkClick(url: String) {
                            openWebView(url)
                        }
                    }
            } else {
                binding.layoutReplayInfos.diffusionDescription.visibility = View.GONE
            }
        }

        // This must run after the date texts are set above, because the spoken description reads
        // them back from the views. If a date is null, its view text is cleared.
        val accessibility = binding.layoutReplayInfos.accessibilityView
        // Two spoken templates: one includes the program label, the other omits it when the label
        // is null. The begin date passes through getDayFromEEE first.
        if (diffus?.integralLabel != null){
            val description = getString(
                R.string.content_description_diffusion_details,
                diffus.episodeTitle,
                diffus.integralLabel,
                diffus.categoryLabel,
                duration,
                diffus.ratingCSA,
                AccessibilityHelper.getDayFromEEE(binding.layoutReplayInfos.diffusionDateDiffusion.text.toString()),
                binding.layoutReplayInfos.diffusionAvailability.text.toString()
            )
            accessibility.contentDescription = description
        }else {
            val description = getString(
                R.string.content_description_diffusion_details_no_program,
                diffus?.episodeTitle,
                diffus?.categoryLabel,
                duration,
                diffus?.ratingCSA,
                AccessibilityHelper.getDayFromEEE(binding.layoutReplayInfos.diffusionDateDiffusion.text.toString()),
                binding.layoutReplayInfos.diffusionAvailability.text.toString()
            )
            accessibility.contentDescription = description
        }
    }

    /**
     * Builds the adapter for next episodes, picks the layout for the device and seeds both the
     * list and items from the diffusion's next episodes.
     */
    private fun setupReplays(diffusion: VideoItemModel?) {
        replaysAdapter = replaysAdapterFactory.create { item, _, _ ->
            if (item !is ShowMoreModel) {
                // For a clicked episode, this screen closes with no animation. A new player screen
                // opens only if getClickedReplay returns a value. finish only schedules the close,
                // so startActivity still runs in this callback.
                when (item) {
                    is VideoItemModel -> {
                       Timber.d(item.toString())
                        finish()
                        overridePendingTransition(0, 0)
                        viewModel.getClickedReplay(item)?.let {
                            val intent = Intent(this, VideoPlayerActivity::class.java)
                            intent.putExtra(DIFFUSION_EXTRA, it)
                            startActivity(intent)
                            overridePendingTransition(0, 0)
                        }
                    }
                }
            }
            Timber.d("Click event => $item")
        }

        // On tablets, view type 0 fills one of two columns and every other view type spans the
        // full width.
        val isTablet = DeviceUtils.isTablet()
        if (isTablet) {
            val layoutManager = GridLayoutManager(this, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (replaysAdapter.getItemViewType(position) == 0) 1 else 2
            }
            binding.layoutReplays.replaysRecycler.layoutManager = layoutManager
        } else {
            binding.layoutReplays.replaysRecycler.layoutManager = LinearLayoutManager(this)
        }
        binding.layoutReplays.replaysRecycler.adapter = replaysAdapter
        val nextItems: List<VideoItemModel> =
            viewModel.getNextItems(diffusion?.nextEpisodes)

        // The episodes are appended after the opened diffusion, so list and tunnel indices match.
        // With no episodes the whole replay section is hidden.
        if (nextItems.isNotEmpty()) {
            replaysAdapter.updateItems(nextItems)
            binding.layoutReplays.layoutReplayContainer.visibility = View.VISIBLE
            items.addAll(nextItems)
        } else {
            binding.layoutReplays.layoutReplayContainer.visibility = View.GONE
        }

        val titleReplay = binding.layoutReplays.watchLaterTitle
        // The heading's spoken text is its visible text followed by a fixed suffix.
        titleReplay.contentDescription = binding.layoutReplays.watchLaterTitle.text.toString() + ", titre 2"
    }


    private fun initViews(diffusion: VideoItemModel?, liveProgram: String?) {
        // No diffusion: shows the live station name and the compose front page, and observes
        // navigation requests from it.
        if (diffusion == null) {
            binding.layoutDirectTv.stationName.text = AirshipUtils.getTerritoryNameFromTag(tag)

            // The composition is released when the view tree's lifecycle is destroyed rather than
            // when the view detaches.
            binding.frontPageComposeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            binding.frontPageComposeView.setContent(VideoPlayerActivityContent.frontPage)

            // Each program detail value is serialized to JSON and opened in ProgramActivity
            // together with the current tag.
            viewModel.showProgramDetails.observe(this) {
                val programStr = Gson().toJson(it)
                showProgramActivity(programStr, tag)
            }

            // Collections or programs reopen this activity with the JSON as the diffusion extra,
            // which setupPlayer turns back into a diffusion through getDiffusion.
            viewModel.showCollectionOrProgram.observe(this) {
                val programStr = Gson().toJson(it)
                showVideoPlayerActivity(programStr)
            }
        } else {
            // Replay path: fetches replays, hides the live block and shows the replay info panel.
            viewModel.getReplays()
            binding.layoutDirectTv.root.visibility = View.GONE
            binding.layoutReplayInfos.root.visibility = View.VISIBLE
            // The toolbar shows the program label, otherwise the episode title, otherwise empty
            // text.
            diffusion.integralLabel.let {
                if (it != null) binding.toolbar.setText(it)
                else {
                    diffusion.episodeTitle?.let { binding.toolbar.setText(it) }
                        ?: run { binding.toolbar.setText("") }
                }
                val headerTextView = binding.toolbar
                headerTextView.setHeaderTextAccessibility()
            }


            // items is still empty here, so the diffusion is passed directly with position -1. It
            // is added next so it sits at index 0 before setupReplays appends the episodes.
            updateUI(-1, diffusion)

            items.add(diffusion)
            setupReplays(diffusion)
        }

        // Registered on both paths. Only true counts as a favorite, so null shows the add label
        // and icon.
        viewModel.favoriteStatus.observe(this) { isFavorite ->
            binding.layoutReplayInfos.addDeleteFavorisBtn.apply {
                if (isFavorite == true) {
                    text = getString(R.string.favoris_remove_from_favorite_button)
                    this.startDrawable(R.drawable.ic_heart_selected)
                } else {
                    text = getString(R.string.favoris_add_to_favorite_button)
                    this.startDrawable(R.drawable.ic_heart)
                }
            }
        }

        // The favorite button is visible only when the view model reports a program.
        viewModel.isProgram.observe(this) { isProgram ->
            binding.layoutReplayInfos.addDeleteFavorisBtn.visibility =
                if (isProgram) View.VISIBLE else View.GONE
        }

        binding.layoutReplayInfos.addDeleteFavorisBtn.setOnClickListener {
            // Toggles from the current LiveData value; a null value is treated as not favorite, so
            // the click saves.
            if (viewModel.favoriteStatus.value == true) viewModel.deleteFavorite()
            else viewModel.saveFavorite()
        }
    }

    private fun showVideoPlayerActivity(programStr: String?) {
        // A null string starts nothing.
        programStr?.let {
            val intent = Intent(
                this,
                VideoPlayerActivity::class.java
            )
            intent.putExtra(DIFFUSION_EXTRA, it)
            startActivity(intent)
        }
    }

    private fun showProgramActivity(programStr: String?, tag: String) {
        programStr?.let {
            val intent = Intent(
                this,
                ProgramActivity::class.java
            )
            intent.putExtra(PROGRAM_EXTRA, it)
            intent.putExtra(TAG_EXTRA, tag)
            startActivity(intent)
        }
    }

    private fun openWebView(url: String) {
        val intent = Intent(this, MenuContentActivity::class.java)
        // The URL goes to MenuContentActivity under the "URL" key.
        intent.putExtra("URL", url)
        startActivity(intent)
    }

    override fun onStop() {
        super.onStop()
        player?.onStop()
    }

    override fun onPause() {
        // Android pauses the activity when it enters picture-in-picture, so skipping the player
        // pause there keeps the video running in the small window.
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
        // The slide animation is set after super so it applies to the closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In picture-in-picture, orientation changes are ignored. Otherwise landscape forces full
        // screen, portrait leaves it, and the view's layout params follow the new orientation.
        if (!isInPictureInPictureModeCompat()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Timber.e("=> Orientation Landscape")
                Timber.e("Is PIP = ${isInPictureInPictureModeCompat()}")
                binding.videoPlayerView.setFullScreen(true, FullScreenCauseBy.ORIENTATION)
            } else {
                Timber.e("=> Orientation Portrait")
                Timber.e("Is PIP = ${isInPictureInPictureModeCompat()}")
                binding.videoPlayerView.setFullScreen(false, FullScreenCauseBy.ORIENTATION)
            }

            binding.videoPlayerView.updateLayoutParamsForOrientation(newConfig.orientation)
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        // The two-argument super method exists only from API 26, so older versions skip it and
        // only forward the change to the player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }
        player?.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * A new intent is never applied in place. After leaving picture-in-picture if needed, this
     * screen finishes and restarts with the new extras, without animations, so onCreate rebuilds
     * the player and views from them.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (isInPictureInPictureModeCompat()) {
            exitPictureInPictureMode(intent)
        }
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    companion object {
        /**
         * Intent extra keys shared by the methods that start this activity or ProgramActivity,
         * plus image type values matched in updateUI.
         */
        private const val DIFFUSION_EXTRA = "diffusion"
        private const val LIVE_PROGRAM_EXTRA = "live_program"
        private const val TAG_EXTRA = "tag"
        private const val VIGNETTE = "vignette_16x9"
        private const val POSTER = "vignette_3x4"

        private const val PROGRAM_EXTRA = "program"
    }
}
