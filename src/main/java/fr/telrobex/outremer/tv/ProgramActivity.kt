/*
 * Shows the detail screen of one program, whose identifier comes from the "program" intent extra
 * and is handed to ProgramViewModel, which returns header, replay lists, favorite state, loading
 * and error flags as LiveData that the observers in onCreate turn into view changes. User actions
 * go the other way: description, favorite, show-more and video clicks call back into the view
 * model, and video clicks open VideoPlayerActivity with the item serialized under "diffusion". A
 * favorite-promotion overlay runs as timed circular reveals, and the view model's
 * isSecondScreenShown flag decides whether a tap on it advances to its second step or dismisses
 * it. initViews must run before the replay observers deliver data, because they use the adapters
 * it creates.
 */
package fr.telrobex.outremer.tv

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.outremer.R
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.databinding.ActivityProgramBinding
import fr.telrobex.outremer.model.video.GoUpModel
import fr.telrobex.outremer.model.video.ShowMoreModel
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.tv.factory.ReplaysAdapterFactory
import fr.telrobex.outremer.tv.videoplayer.view.VideoPlayerActivity
import fr.telrobex.outremer.utils.DeviceUtils
import fr.telrobex.outremer.view.bottom_nav_bar.dpToPx
import fr.telrobex.outremer.view.bottom_nav_bar.fromHtml
import fr.telrobex.outremer.view.bottom_nav_bar.startDrawable
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.hypot
import timber.log.Timber

class ProgramActivity : BaseActivity() {
    /**
     * Inflated in onCreate before anything else; every view in this screen is reached through it,
     * so no method may run before onCreate has set it.
     */
    private lateinit var binding: ActivityProgramBinding
    /**
     * Factory used once in onCreate to obtain ProgramViewModel; the qualifier picks this screen's
     * binding out of the injected graph.
     */
    @Inject
    @Named("ProgramActivity")
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ProgramViewModel
    /**
     * Created in initViews and attached to replaysRecycler first; it stays the recycler's adapter
     * until an editorial list arrives.
     */
    private lateinit var replaysAdapter: ReplaysAdapter
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var replaysAdapterFactory: ReplaysAdapterFactory
    /**
     * Swapped onto replaysRecycler in place of replaysAdapter as soon as editoReplaysList emits.
     */
    private lateinit var editoReplaysAdapter: EditoReplaysAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProgramBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setOnHeaderBackClickListener {
            onBackPressed()
        }


        // ViewModelProvider keeps the same ProgramViewModel for this activity across configuration
        // changes, so loaded details and prompt flags survive a rotation.
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(ProgramViewModel::class.java)

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // The extra is passed on as read, null included; the retry button repeats this exact call.
        viewModel.retrieveProgramDetails(intent.getStringExtra("program"))

        initViews()

        viewModel.programHeader.observe(this) { programHeader ->
            createProgram(programHeader)
        }

        // This first favoriteStatus observer only reveals the button once any status value
        // arrives; the second observer further down sets its text and icon.
        viewModel.favoriteStatus.observe(this) {
            binding.programHeader.addDeleteFavorisBtn.visibility = View.VISIBLE
        }
        // Only phones and smaller tablets react to the expand flag; on larger tablets the
        // description visibility is left as the layout defines it.
        viewModel.shouldExpand.observe(this) { shouldExpand ->
            if (!DeviceUtils.isTablet() || (DeviceUtils.isTablet() && DeviceUtils.isSmallerTablet())) {

                if (shouldExpand == true) {
                    binding.programHeader.programDesc.visibility = View.VISIBLE
                    binding.programHeader.icReadDesc.setImageResource(R.drawable.ic_close_description)
                    binding.programHeader.showHideDescText.text =
                        getString(R.string.program_hide_description)
                    binding.programHeader.readDescriptionBtn.contentDescription =
                        getString(if (viewModel.isCollection) R.string.hide_collection_description_content_description else R.string.hide_program_description_content_description)
                    AccessibilityHelper.setViewAsAButton(binding.programHeader.readDescriptionBtn)
                    // Accessibility focus is moved onto the newly shown description so a screen
                    // reader reads it right away.
                    binding.programHeader.programDesc.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                } else {
                    binding.programHeader.programDesc.visibility = View.GONE
                    binding.programHeader.icReadDesc.setImageResource(R.drawable.ic_open_description)
                    binding.programHeader.showHideDescText.text =
                        getString(R.string.program_show_description)
                    binding.programHeader.readDescriptionBtn.contentDescription =
                        getString(if (viewModel.isCollection) R.string.show_collection_description_content_description else R.string.show_program_description_content_description)
                    AccessibilityHelper.setViewAsAButton(binding.programHeader.readDescriptionBtn)
                    // After collapsing, accessibility focus is sent back to the toggle button one
                    // second later.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.programHeader.readDescriptionBtn.sendAccessibilityEvent(
                            AccessibilityEvent.TYPE_VIEW_FOCUSED
                        )
                    }, 1000)


                }
            }
        }

        viewModel.isLoading.observe(this) { isLoading ->
            binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.shouldShowPromotionPrompt.observe(this) { shouldShowPrompt ->
            if (shouldShowPrompt == true) {
                showVideoPromotionPrompt()
            }
        }
        // Error and content are mutually exclusive: a true value hides the scroll view and shows
        // the retry layout, while false or null shows the content.
        viewModel.error.observe(this) { error ->
            if (error == true) {
                binding.nestedScrollView.visibility = View.GONE
                binding.errorLayout.root.visibility = View.VISIBLE
            } else {
                binding.nestedScrollView.visibility = View.VISIBLE
                binding.errorLayout.root.visibility = View.GONE
            }
        }
        viewModel.replaysList.observe(this) { replays ->
            replaysAdapter.updateItems(replays)
        }
        // Receiving an editorial list replaces the adapter on the recycler and hides the "see
        // again" label; the tablet span lookup then reads from this adapter.
        viewModel.editoReplaysList.observe(this) { editoReplaysList ->
            editoReplaysAdapter.updateItems(editoReplaysList)
            binding.replaysRecycler.adapter = editoReplaysAdapter
            binding.seeAgainLabel.visibility = View.GONE
        }
        viewModel.favoriteStatus.observe(this) { favoriteAdded ->
            if (favoriteAdded == true) {
                binding.programHeader.addDeleteFavorisBtn.text =
                    getString(R.string.favoris_remove_from_favorite_button)
                binding.programHeader.addDeleteFavorisBtn.startDrawable(R.drawable.ic_heart_selected)

            } else {
                binding.programHeader.addDeleteFavorisBtn.text =
                    getString(R.string.favoris_add_to_favorite_button)
                binding.programHeader.addDeleteFavorisBtn.startDrawable(R.drawable.ic_heart)
            }
        }

        binding.errorLayout.tryAgainBtn.setOnClickListener {
            viewModel.retrieveProgramDetails(intent.getStringExtra("program"))
        }

        // The current LiveData value picks the action; a null status counts as not favorite and
        // leads to saveFavorite.
        binding.programHeader.addDeleteFavorisBtn.setOnClickListener {
            if (viewModel.favoriteStatus.value == true) {
                viewModel.deleteFavorite()
            } else {
                viewModel.saveFavorite()
            }

        }
        // The overlay's button forwards to the real favorite button's click, then switches the
        // overlay to its second step; setting isSecondScreenShown makes the next tap on the
        // background or filter dismiss the overlay.
        binding.overlay.addDeleteFavorisBtnOn.setOnClickListener {
            binding.programHeader.addDeleteFavorisBtn.performClick()
            binding.overlay.addDeleteFavorisBtnOn.visibility = View.GONE
            binding.overlay.skipOnboarding.visibility = View.GONE
            binding.overlay.primaryText.visibility = View.INVISIBLE
            binding.overlay.bottomBar.visibility = View.VISIBLE
            binding.overlay.secondaryText.text =
                getString(R.string.fav_prompt_second_secondary_text_message)
            viewModel.isSecondScreenShown = true
            binding.overlay.secondaryText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

    }

    private fun createProgram(programHeader: ProgramHeader) {
        // Stays empty unless an image of type vignette_3x4 exists; with several such images the
        // last one's w400 URL wins, and with none no image is loaded.
        var imgUrl = ""
        programHeader.images?.forEach { img ->
            img.urls.w265
            if (img.type == "vignette_3x4") {
                imgUrl = img.urls.w400
            }
        }

        if (imgUrl != "" && imgUrl != null) {
            imageLoader.loadRoundedCorners(
                imgUrl,
                binding.programHeader.programImg,
                R.drawable.placeholder_video
            )
        }

        // A non-empty label fills both the title and the toolbar text; an empty label hides the
        // title, and a null label hides it without marking it as a heading.
        programHeader.programLabel?.let {
            if (it != "") {
                binding.programHeader.programTitle.visibility = View.VISIBLE
                binding.programHeader.programTitle.text = it
                binding.toolbar.text = it
            } else {
                binding.programHeader.programTitle.visibility = View.GONE
            }
            ViewCompat.setAccessibilityHeading(binding.programHeader.programTitle, true)
        } ?: run {
            binding.programHeader.programTitle.visibility = View.GONE
        }

        programHeader.description?.let {
            // The HTML description is flattened to plain trimmed text; whether programDesc is
            // visible is left to the shouldExpand observer, only the toggle button is shown here.
            binding.programHeader.programDesc.text = fromHtml(it, it).toString().trim()
            binding.programHeader.readDescriptionBtn.visibility = View.VISIBLE
        } ?: run {
            binding.programHeader.programDesc.visibility = View.GONE
            binding.programHeader.readDescriptionBtn.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so the favorite button reflects changes made while another
        // screen, such as the player, was in front.
        viewModel.checkFavoriteStatus()
    }

    private fun initViews() {
        binding.programHeader.readDescriptionBtn.setOnClickListener {
            viewModel.onReadDescriptionClicked()
        }
        // ShowMoreModel asks the view model for more items at its own index; VideoItemModel stores
        // the replays, opens the player with the item's JSON and reports the click with its
        // position.
        replaysAdapter = replaysAdapterFactory.create { item, index, _ ->
            when (item) {
                is ShowMoreModel -> {
                    viewModel.onShowMoreClicked(item.index)
                }

                is VideoItemModel -> {
                    viewModel.storeReplays()
                    Timber.d(item.toString())
                    val intent = Intent(this, VideoPlayerActivity::class.java)
                    intent.putExtra(
                        "diffusion",
                        viewModel.getJson(item)
                    )
                    startActivity(intent)
                    viewModel.trackProgramClick(item, index)
                }
            }
            Timber.d("Click event => $item")
        }
        // Editorial items: videos open the player the same way but without click tracking, and
        // GoUpModel scrolls the whole page back to the top.
        editoReplaysAdapter = EditoReplaysAdapter(imageLoader) { item, index, _ ->
            if (item is VideoItemModel) {
                viewModel.storeReplays()
                Timber.d(item.toString())
                val intent = Intent(this, VideoPlayerActivity::class.java)
                intent.putExtra(
                    "diffusion",
                    viewModel.getJson(item)
                )
                startActivity(intent)
            } else if (item is GoUpModel) {
                binding.nestedScrollView.smoothScrollTo(0, 0)
            }
        }

        // Copied once at setup; the adapter does not pick up a later change of the view model's
        // flag.
        replaysAdapter.isCollection = viewModel.isCollection
        // Tablets use a two-column grid, all other devices a single vertical list.
        if (DeviceUtils.isTablet()) {
            val gridLayoutManager = GridLayoutManager(this, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Items of view type 0 take one of the two columns, so two sit per row; every
                // other type fills the whole row. Positions past the current adapter's item count
                // default to one column.
                override fun getSpanSize(position: Int): Int {
                    // Reads whichever adapter is attached right now, so the span rule follows the
                    // swap to the editorial adapter; replaysAdapter is only the fallback.
                    val adapter = binding.replaysRecycler.adapter ?: replaysAdapter
                    return if (adapter.itemCount > position && (
                                adapter.getItemViewType(
                                    position
                                ) != 0
                                )
                    ) 2 else 1
                }
            }
            binding.replaysRecycler.layoutManager = gridLayoutManager
        } else {
            binding.replaysRecycler.layoutManager = LinearLayoutManager(this)
        }
        binding.replaysRecycler.adapter = replaysAdapter
        // Phones show the toolbar title once scrollY reaches 1000 px, smaller tablets once it
        // reaches 65 px; larger tablets never change it. For example, scrollY 500 hides it on a
        // phone but shows it on a smaller tablet.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            Timber.d("Scroll Y ==> $scrollY")
            val isTablet = DeviceUtils.isTablet()
            if (!isTablet) {
                if (scrollY < 1000) {
                    binding.toolbar.headerTextVisibility(false)
                } else {
                    binding.toolbar.headerTextVisibility(true)
                }
            } else if (DeviceUtils.isTablet() && DeviceUtils.isSmallerTablet()) {
                if (scrollY < 65) {
                    binding.toolbar.headerTextVisibility(false)
                } else {
                    binding.toolbar.headerTextVisibility(true)
                }
            }
        })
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
     * Waits two seconds, reveals the overlay, then 500 ms later reveals the favorite icon and
     * scrolls the page. The three click listeners below are registered immediately, before the
     * overlay is visible.
     */
    private fun showVideoPromotionPrompt() {
        Handler(Looper.getMainLooper()).postDelayed({
            val cx = (binding.overlay.root.right)
            val cy = (binding.overlay.root.bottom)

            // The radius is the overlay's diagonal, enough to cover it from a corner: a 1080 by
            // 1920 overlay gives hypot ≈ 2202 px.
            val finalRadius = hypot(
                binding.overlay.root.width.toDouble(),
                binding.overlay.root.height.toDouble()
            ).toInt()
            // A failed reveal is only logged; the delayed icon step below is still scheduled.
            try {
                ViewAnimationUtils.createCircularReveal(
                    binding.overlay.root,
                    cx,
                    cy,
                    0f,
                    finalRadius.toFloat()
                ).apply {
                    interpolator =
                        AccelerateDecelerateInterpolator()
                    duration =
                        1000
                    // Both views become visible before start so the reveal has something to draw;
                    // the filter appears together with the overlay.
                    binding.filter.visibility = View.VISIBLE
                    binding.overlay.root.visibility = View.VISIBLE
                    start()
                }
            } catch (exception: java.lang.Exception) {
                Timber.e("cause : ${exception.cause}")
            }
            Handler(Looper.getMainLooper()).postDelayed({
                // The icon reveal starts from its centre and reaches its corners: a 96 by 96 icon
                // gives cx2 = cy2 = 48 and a radius of hypot(48, 48) ≈ 67.9 px.
                val cx2 = (binding.overlay.promptFavIcon.width / 2)
                val cy2 = (binding.overlay.promptFavIcon.height / 2)
                val finalRadius2 =
                    hypot(
                        cx2.toDouble(),
                        cy2.toDouble()
                    ).toFloat()
                try {
                    ViewAnimationUtils.createCircularReveal(
                        binding.overlay.promptFavIcon,
                        cx2,
                        cy2,
                        0f,
                        finalRadius2
                    ).apply {
                        interpolator =
                            AccelerateDecelerateInterpolator()

                        binding.overlay.primaryText.visibility = View.VISIBLE
                        binding.overlay.secondaryText.visibility = View.VISIBLE
                        AccessibilityHelper.setViewAsAButton(binding.overlay.skipOnboarding)
                        start()
                        // Scrolls the content 166 dp, converted to pixels for the current density,
                        // over 1000 ms while the prompt texts appear.
                        val pixels = dpToPx(this@ProgramActivity, 166)
                        binding.nestedScrollView.smoothScrollBy(0, pixels.toInt(), 1000)
                    }
                } catch (exception: Exception) {

                }
            }, 500)
            // Runs right after the icon step is scheduled, before that step begins, and moves
            // accessibility focus to the overlay's favorite button.
            binding.overlay.addDeleteFavorisBtnOn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)


        }, 2000)

        // Skipping moves to the second step with the "no add" message and marks it shown, so the
        // next tap on the background or filter closes the overlay.
        binding.overlay.skipOnboarding.setOnClickListener {
            binding.overlay.addDeleteFavorisBtnOn.visibility = View.GONE
            binding.overlay.primaryText.visibility = View.INVISIBLE
            binding.overlay.bottomBar.visibility = View.VISIBLE
            binding.overlay.skipOnboarding.visibility = View.GONE
            binding.overlay.secondaryText.text =
                getString(R.string.fav_prompt_second_secondary_text_message_no_add)
            binding.overlay.secondaryText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            viewModel.isSecondScreenShown = true
        }
        // The first tap on the background acts like skip; once the second step is shown, a tap
        // hides the overlay and filter without calling deactivatePromptObserver.
        binding.overlay.overlayBg.setOnClickListener {
            if (viewModel.isSecondScreenShown) {
                binding.overlay.root.visibility = View.GONE
                binding.filter.visibility = View.GONE
            } else {
                binding.overlay.addDeleteFavorisBtnOn.visibility = View.GONE
                binding.overlay.primaryText.visibility = View.INVISIBLE
                binding.overlay.bottomBar.visibility = View.VISIBLE
                binding.overlay.skipOnboarding.visibility = View.GONE
                binding.overlay.secondaryText.text =
                    getString(R.string.fav_prompt_second_secondary_text_message_no_add)
                binding.overlay.secondaryText.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
                viewModel.isSecondScreenShown = true
            }
        }
        // Like the background tap, but dismissing through the filter also calls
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
                binding.overlay.secondaryText.text =
                    getString(R.string.fav_prompt_second_secondary_text_message_no_add)
                binding.overlay.secondaryText.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
                viewModel.isSecondScreenShown = true
            }
        }
    }


}
