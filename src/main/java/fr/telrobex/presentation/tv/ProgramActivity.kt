/*
 * Shows one program's detail screen: a header with image, title, description and favorite button,
 * a list of replays, and a one-time favorites promotion overlay. On creation it asks
 * ProgramViewModel to load the program whose id comes from the "program" intent extra, then wires
 * LiveData observers that push header, loading, error, favorite and replay-list state into views
 * bound through ActivityProgramBinding. Taps on list items call back into the view model and may
 * open VideoPlayerActivity with a serialized diffusion extra. The adapters must exist before the
 * list observers fire, so initViews runs before the observers are registered. Overlay progress is
 * kept in the view model's isSecondScreenShown flag.
 */
package fr.telrobex.presentation.tv

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewAnimationUtils
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.presentation.R
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.databinding.ActivityProgramBinding
import fr.telrobex.presentation.model.video.GoUpModel
import fr.telrobex.presentation.model.video.ShowMoreModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.adapter.EditoReplaysAdapter
import fr.telrobex.presentation.tv.adapter.ReplaysAdapter
import fr.telrobex.presentation.tv.factory.ReplaysAdapterFactory
import fr.telrobex.presentation.tv.model.ProgramHeader
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity
import fr.telrobex.presentation.tv.viewmodel.ProgramViewModel
import fr.telrobex.presentation.utils.DeviceUtils
import fr.telrobex.presentation.view.bottom_nav_bar.dpToPx
import fr.telrobex.presentation.view.bottom_nav_bar.fromHtml
import fr.telrobex.presentation.view.bottom_nav_bar.startDrawable
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.hypot
import timber.log.Timber

class ProgramActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key under which the JSON returned by viewModel.getJson is handed to
         * VideoPlayerActivity.
         */
        private const val DIFFUSION_EXTRA = "diffusion"
    }

    /**
     * Qualified factory used to build ProgramViewModel; it is injected before onCreate reads it.
     */
    @Inject
    @Named("ProgramActivity")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var replaysAdapterFactory: ReplaysAdapterFactory

    private lateinit var viewModel: ProgramViewModel

    /**
     * Both adapters are lateinit and are created in initViews, so any code that touches them must
     * run after that call.
     */
    private lateinit var replaysAdapter: ReplaysAdapter
    private lateinit var editoReplaysAdapter: EditoReplaysAdapter
    private lateinit var binding: ActivityProgramBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProgramBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setOnHeaderBackClickListener {
            onBackPressed()
        }

        // Obtained through ViewModelProvider, so the same view model instance is returned across
        // configuration changes of this activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProgramViewModel::class.java)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // The program id may be null when the extra is absent; it is passed through unchanged, and
        // the retry button sends the same value.
        viewModel.retrieveProgramDetails(intent.getStringExtra("program"))

        // Must precede the replaysList and editoReplaysList observers, which call updateItems on
        // the adapters built here.
        initViews()

        viewModel.programHeader.observe(this, {
            createProgram(it)
        })

        // The favorite button is revealed on the first favorite status emission, whatever its
        // value, so it stays hidden until the status is known.
        viewModel.favoriteStatus.observe(this, {
            binding.programHeader.addDeleteFavorisBtn.visibility = View.VISIBLE
        })

        viewModel.shouldExpand.observe(this, { isExpanded ->

            // Large tablets always show the description, so the toggle only applies elsewhere
            if (DeviceUtils.isTablet() && !(DeviceUtils.isTablet() && DeviceUtils.isSmallerTablet())) {
                return@observe
            }

            // A null value is treated like false and collapses the description.
            if (isExpanded == true) {

                binding.programHeader.programDesc.visibility = View.VISIBLE
                with(binding.programHeader.icReadDesc) {
                    setImageResource(R.drawable.ic_close_description)
                }
                binding.programHeader.showHideDescText.text = getString(R.string.program_hide_description)

                // The spoken label depends on whether the view model reports a collection or a
                // single program.
                binding.programHeader.readDescriptionBtn.contentDescription =
                        getString(
                            if (viewModel.isCollection) R.string.hide_collection_description_content_description
                            else R.string.hide_program_description_content_description
                        )

                AccessibilityHelper.setViewAsAButton(binding.programHeader.readDescriptionBtn)

                // Moves accessibility focus to the newly shown text so screen readers read the
                // description right away.
                binding.programHeader.programDesc.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

            } else {
                binding.programHeader.programDesc.visibility = View.GONE
                with(binding.programHeader.icReadDesc) {
                    setImageResource(R.drawable.ic_open_description)
                }
                binding.programHeader.showHideDescText.text = getString(R.string.program_show_description)

                binding.programHeader.readDescriptionBtn.contentDescription =
                        getString(
                            if (viewModel.isCollection) R.string.show_collection_description_content_description
                            else R.string.show_program_description_content_description
                        )

                AccessibilityHelper.setViewAsAButton(binding.programHeader.readDescriptionBtn)

                // Focus returns to the toggle button after 1000 ms rather than at once, after the
                // description view has been hidden.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.programHeader.readDescriptionBtn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }, 1000)
            }
        })

        viewModel.isLoading.observe(this, {
            binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.shouldShowPromotionPrompt.observe(this, { showPrompt ->
            if (showPrompt == true) {
                showVideoPromotionPrompt()
            }
        })

        // Error and content are mutually exclusive: true shows only the error layout, false or
        // null shows only the scroll view.
        viewModel.error.observe(this, { error ->
            if (error == true) {
                binding.nestedScrollView.visibility = View.GONE
                binding.errorLayout.root.visibility = View.VISIBLE
            } else {
                binding.nestedScrollView.visibility = View.VISIBLE
                binding.errorLayout.root.visibility = View.GONE
            }
        })

        viewModel.replaysList.observe(this, {
            replaysAdapter.updateItems(it)
        })

        // When editorial replays arrive, the recycler switches from replaysAdapter to
        // editoReplaysAdapter and the "see again" label is hidden.
        viewModel.editoReplaysList.observe(this, {
            editoReplaysAdapter.updateItems(it)
            binding.replaysRecycler.adapter = editoReplaysAdapter
            binding.seeAgainLabel.visibility = View.GONE
        })

        viewModel.favoriteStatus.observe(this, { isFavorite ->
            if (isFavorite == true) {
                binding.programHeader.addDeleteFavorisBtn.apply {
                    text = getString(R.string.favoris_remove_from_favorite_button)
                    startDrawable(R.drawable.ic_heart_selected)
                }
            } else {
                binding.programHeader.addDeleteFavorisBtn.apply {
                    text = getString(R.string.favoris_add_to_favorite_button)
                    startDrawable(R.drawable.ic_heart)
                }
            }
        })

        binding.errorLayout.tryAgainBtn.setOnClickListener {
            viewModel.retrieveProgramDetails(intent.getStringExtra("program"))
        }

        binding.programHeader.addDeleteFavorisBtn.setOnClickListener {
            // The action follows the current LiveData value; a null status is handled as not
            // favorite and triggers a save.
            if (viewModel.favoriteStatus.value == true) {
                viewModel.deleteFavorite()
            } else {
                viewModel.saveFavorite()
            }
        }

        binding.overlay.addDeleteFavorisBtnOn.setOnClickListener {

            // Reuses the header button's click handler, so adding from the overlay follows the
            // same save or delete path, then switches the overlay to its second screen.
            binding.programHeader.addDeleteFavorisBtn.performClick()
            binding.overlay.addDeleteFavorisBtnOn.visibility = View.GONE
            binding.overlay.primaryText.visibility = View.INVISIBLE
            binding.overlay.bottomBar.visibility = View.VISIBLE
            binding.overlay.skipOnboarding.visibility = View.GONE

            binding.overlay.secondaryText.text = getString(R.string.fav_prompt_second_secondary_text_message)
            // Marks the second screen as shown so the next tap on the backdrop or filter closes
            // the overlay instead of advancing it.
            viewModel.isSecondScreenShown = true

            with(binding.overlay.secondaryText) {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    /**
     * Fills the header views from a ProgramHeader; called on each programHeader emission.
     */
    private fun createProgram(programHeader: ProgramHeader) {

        var programImg: String? = ""

        // When several images have type "vignette_3x4", the last one wins; its w400 URL is used.
        programHeader.images?.forEach {
            it.urls.w265
            if (it.type == "vignette_3x4") {
                programImg = it.urls.w400
            }
        }

        // With no matching image programImg stays empty and the image view keeps its current
        // content.
        if (programImg != null && programImg != "") {
            imageLoader.loadRoundedCorners(programImg, binding.programHeader.programImg, R.drawable.placeholder_video)
        }

        // A null or empty label hides the title; the heading flag is set only when a label exists,
        // even an empty one.
        if (programHeader.programLabel != null) {

            if (programHeader.programLabel!!.isNotEmpty()) {

                binding.programHeader.programTitle.visibility = View.VISIBLE
                binding.programHeader.programTitle.text = programHeader.programLabel
                binding.toolbar.setText(programHeader.programLabel)
            } else {
                binding.programHeader.programTitle.visibility = View.GONE
            }
            ViewCompat.setAccessibilityHeading(binding.programHeader.programTitle, true)
        } else {
            binding.programHeader.programTitle.visibility = View.GONE
        }

        val description = programHeader.description
        if (description != null) {
            // The HTML description is converted to plain text and trimmed; a blank description
            // still shows the toggle button.
            binding.programHeader.programDesc.text = description.fromHtml(description).toString().trim()
            binding.programHeader.readDescriptionBtn.visibility = View.VISIBLE
        } else {
            binding.programHeader.programDesc.visibility = View.GONE
            binding.programHeader.readDescriptionBtn.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on every resume so the favorite button reflects changes made while another
        // screen was in front.
        viewModel.checkFavoriteStatus()
    }

    /**
     * Builds the adapters, picks the layout manager by device type and installs the toolbar title
     * behaviour on scroll.
     */
    private fun initViews() {

        binding.programHeader.readDescriptionBtn.setOnClickListener {
            viewModel.onReadDescriptionClicked()
        }

        // Callback arguments are the clicked item, its position and an unused third value;
        // position is forwarded only to tracking.
        replaysAdapter = replaysAdapterFactory.create { item, position, _ ->
            when (item) {
                is ShowMoreModel -> {
                    // A "show more" row asks the view model to extend the list from the row's
                    // index.
                    viewModel.onShowMoreClicked(item.index)
                }
                is VideoItemModel -> {
                    // Replays are stored before navigating; if getJson returns null no player is
                    // opened, but the click is still tracked.
                    viewModel.storeReplays()
                    Timber.d(item.toString())
                    viewModel.getJson(item)?.let {
                        val intent = Intent(this, VideoPlayerActivity::class.java)
                        intent.putExtra(DIFFUSION_EXTRA, it)
                        startActivity(intent)
                    }
                    viewModel.trackProgramClick(item, position)
                }
            }
            Timber.d("Click event => $item")
        }

        // Editorial clicks open the player the same way but are not tracked, and a GoUpModel row
        // scrolls the page back to the top.
        editoReplaysAdapter = EditoReplaysAdapter(imageLoader) { item, _, _ ->
            when (item) {
                is VideoItemModel -> {
                    viewModel.storeReplays()
                    Timber.d(item.toString())
                    viewModel.getJson(item)?.let {
                        val intent = Intent(this, VideoPlayerActivity::class.java)
                        intent.putExtra(DIFFUSION_EXTRA, it)
                        startActivity(intent)
                    }
                }
                is GoUpModel -> {
                    binding.nestedScrollView.smoothScrollTo(0, 0)
                }
            }
        }

        // Copies the flag as it stands when initViews runs, which is after retrieveProgramDetails
        // was requested.
        replaysAdapter.isCollection = viewModel.isCollection

        if (DeviceUtils.isTablet()) {

            // Two columns on tablets; phones use a single vertical list.
            val layoutManager = GridLayoutManager(this, 2)
            // Rows whose view type is not 0 take the full width of the grid
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The itemCount check keeps lookups for positions past the end at one span. For
                // example, a view type 0 row fills one of the two cells, while any other type
                // fills both.
                override fun getSpanSize(position: Int): Int =
                    if ((replaysAdapter.itemCount > position) && replaysAdapter.getItemViewType(position) != 0) 2 else 1
            }
            binding.replaysRecycler.layoutManager = layoutManager

        } else {
            binding.replaysRecycler.layoutManager = LinearLayoutManager(this)
        }
        binding.replaysRecycler.adapter = replaysAdapter

        // The toolbar title appears once the page scrolls past a threshold, for example scrollY
        // 999 hides it and 1000 shows it on phones.
        binding.nestedScrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            Timber.d("Scroll Y ==> $scrollY")
            // Phones use a 1000 px threshold.
            if (!DeviceUtils.isTablet()) {
                return@setOnScrollChangeListener if (scrollY < 1000)
                    binding.toolbar.headerTextVisibility(false)
                else
                    binding.toolbar.headerTextVisibility(true)
            }

            // Smaller tablets use a 65 px threshold; larger tablets match neither branch and leave
            // the toolbar title unchanged.
            if (DeviceUtils.isTablet() && DeviceUtils.isSmallerTablet()) {
                return@setOnScrollChangeListener if (scrollY < 65)
                    binding.toolbar.headerTextVisibility(false)
                else
                    binding.toolbar.headerTextVisibility(true)
            }
        }
        ViewCompat.setAccessibilityHeading(binding.seeAgainLabel, true)
    }

    /**
     * Plays the reverse slide so leaving mirrors the entry transition set in onCreate.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Runs the promotion overlay: after 2000 ms it reveals the overlay, 500 ms later it reveals
     * the favorite icon and scrolls the page, and it installs the handlers that advance or close
     * the overlay.
     */
    private fun showVideoPromotionPrompt() {

        Handler(Looper.getMainLooper()).postDelayed({

            // Reveal the overlay from its bottom-right corner
            val cx = binding.overlay.root.right
            val cy = binding.overlay.root.bottom

            // The radius is the overlay's diagonal, so the circle reaches the far corner; a 1080
            // by 1920 overlay gives hypot of about 2202.
            val finalRadius =
                hypot(binding.overlay.root.width.toDouble(), binding.overlay.root.height.toDouble()).toInt()

            // A failed reveal is only logged, and the overlay and filter then stay hidden.
            try {
                val anim = ViewAnimationUtils.createCircularReveal(
                    binding.overlay.root,
                    cx,
                    cy,
                    0f,
                    finalRadius.toFloat()
                )
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.duration = 1000
                binding.filter.visibility = View.VISIBLE
                binding.overlay.root.visibility = View.VISIBLE
                anim.start()
            } catch (e: Exception) {
                Timber.e("cause : " + e.cause)
            }

            Handler(Looper.getMainLooper()).postDelayed({

                // The icon reveal grows from its centre; a 100 by 100 icon gives a centre of 50,50
                // and a radius of about 70.7.
                val finalCx: Int = binding.overlay.promptFavIcon.width / 2
                val finalCy: Int = binding.overlay.promptFavIcon.height / 2

                val finalR =
                    hypot(finalCx.toDouble(), finalCy.toDouble()).toFloat()
                try {
                    val finalAnim: Animator =
                        ViewAnimationUtils.createCircularReveal(
                            binding.overlay.promptFavIcon,
                            finalCx,
                            finalCy,
                            0f, finalR
                        )
                    finalAnim.interpolator = AccelerateDecelerateInterpolator()

                    binding.overlay.primaryText.visibility = View.VISIBLE

                    binding.overlay.secondaryText.visibility = View.VISIBLE
                    AccessibilityHelper.setViewAsAButton(binding.overlay.skipOnboarding)
                    finalAnim.start()
                    // Scrolls down by 166 dp over 1000 ms alongside the icon reveal.
                    binding.nestedScrollView.smoothScrollBy(
                        0,
                        dpToPx(this, 166).toInt(), 1000
                    )
                } catch (_: Exception) {
                }
            }, 500)

            // Runs right after the inner delay is scheduled, so the overlay's add button gets
            // focus before the icon reveal.
            binding.overlay.addDeleteFavorisBtnOn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 2000)

        // Skipping leads to the second screen with the "not added" message and marks it as shown.
        binding.overlay.skipOnboarding.setOnClickListener {
            binding.overlay.addDeleteFavorisBtnOn.visibility = View.GONE
            binding.overlay.primaryText.visibility = View.INVISIBLE
            binding.overlay.bottomBar.visibility = View.VISIBLE
            binding.overlay.skipOnboarding.visibility = View.GONE

            binding.overlay.secondaryText.text = getString(R.string.fav_prompt_second_secondary_text_message_no_add)
            binding.overlay.secondaryText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

            viewModel.isSecondScreenShown = true
        }

        // The first tap on the backdrop moves to the second screen; a tap once it is shown hides
        // the overlay and filter.
        binding.overlay.overlayBg.setOnClickListener {
            if (viewModel.isSecondScreenShown) {
                binding.overlay.root.visibility = View.GONE
                binding.filter.visibility = View.GONE
            } else {
                binding.overlay.addDeleteFavorisBtnOn.visibility = View.GONE
                binding.overlay.primaryText.visibility = View.INVISIBLE
                binding.overlay.bottomBar.visibility = View.VISIBLE
                binding.overlay.skipOnboarding.visibility = View.GONE

                binding.overlay.secondaryText.text = getString(R.string.fav_prompt_second_secondary_text_message_no_add)
                binding.overlay.secondaryText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

                viewModel.isSecondScreenShown = true
            }
        }

        // Same two-step behaviour as the backdrop, but closing from here also calls
        // deactivatePromptObserver on the view model.
        binding.filter.setOnClickListener {
            if (viewModel.isSecondScreenShown) {
                viewModel.deactivatePromptObserver()
                binding.overlay.root.visibility = View.GONE
                binding.filter.visibility = View.GONE
            } else {
                binding.overlay.addDeleteFavorisBtnOn.visibility = View.GONE
                binding.overlay.primaryText.visibility = View.INVISIBLE
                binding.overlay.bottomBar.visibility = View.VISIBLE
                binding.overlay.skipOnboarding.visibility = View.GONE

                binding.overlay.secondaryText.text = getString(R.string.fav_prompt_second_secondary_text_message_no_add)
                binding.overlay.secondaryText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

                viewModel.isSecondScreenShown = true
            }
        }
    }
}
