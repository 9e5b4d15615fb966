/*
 * Shows a recommendation screen: the first item of a recommendation list placed beside or below a
 * tile for the current video, plus back and fullscreen buttons. Callers set recommendations,
 * currentVideoImageUrl and currentProgramTitle, then call refreshDisplay to push them into the
 * inflated child views. Every click is forwarded to internalRecommendationListener. Orientation is
 * handled by updateDimensions, which rebuilds constraints from the live layout. The fullscreen
 * button depends on both fullScreenEnabled and displayMode.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import com.squareup.picasso.Picasso
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.InternalRecommendationListener
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.InternalApi

@InternalApi
class RecommendationLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IFtvControllerItemView {

    /**
     * Each lookup runs on first access and then caches its result, so none may be touched before
     * the layout is inflated in init.
     */
    private val recommendationView by lazy { findViewById<RecommendationView>(R.id.recommendation_view) }
    private val currentVideoView by lazy { findViewById<ImageView>(R.id.current_video_view) }
    private val currentProgramTitleView by lazy { findViewById<TextView>(R.id.current_program_title_view) }
    private val playAgainButton by lazy { findViewById<AppCompatButton>(R.id.play_again_button) }
    private val fullscreenView by lazy { findViewById<AppCompatImageButton>(R.id.ftv_player_fullscreen) }
    private val backArrowButton by lazy { findViewById<AppCompatImageButton>(R.id.back_arrow) }

    /**
     * Receives every click from this view; while it is null, clicks do nothing and refreshDisplay
     * uses defaultPlayIcon.
     */
    var internalRecommendationListener: InternalRecommendationListener? = null

    /**
     * Recommendations to be played next
     */
    var recommendations: List<Recommendation>? = null

    /**
     * Read only by refreshDisplay: a non-null URL is loaded into currentVideoView and hides the
     * program title, and null shows the title instead.
     */
    var currentVideoImageUrl: String? = null
    var currentProgramTitle: String? = null
    /**
     * Null is handled like any non-fullscreen mode, giving the enter-fullscreen icon and
     * description.
     */
    private var displayMode: DisplayMode? = null
    /**
     * Starts true, but the button only changes once refreshFullScreenView runs from
     * onDisplayModeChanged or a FULLSCREEN add or remove.
     */
    private var fullScreenEnabled: Boolean = true

    @DrawableRes
    private val defaultPlayIcon = R.drawable.ftv_player_ic_play

    /**
     * Inflation must come before initClickListeners, or its lazy lookups would cache missing
     * views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ftv_recommendation_layout, this)
        initClickListeners()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDimensions()
    }

    /**
     * Rewires the two main children, side by side in landscape and stacked in portrait, and runs
     * again on every configuration change so a rotation swaps the arrangement.
     */
    override fun updateDimensions() {
        val constraintSet = if (DeviceUtil.isLandscape(context)) getLandscapeConstraintSet() else getPortraitConstraintSet()
        constraintSet.applyTo(this)
    }

    fun onDisplayModeChanged(displayMode: DisplayMode?) {
        this.displayMode = displayMode
        refreshFullScreenView()
    }

    /**
     * Only BACK_ARROW and FULLSCREEN affect this view, and other items are ignored; adding
     * FULLSCREEN also reapplies the icon for the current displayMode.
     */
    fun addControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.BACK_ARROW -> backArrowButton.visibility = View.VISIBLE
            FtvPlayerControllerItem.FULLSCREEN -> {
                fullScreenEnabled = true
                refreshFullScreenView()
            }
            else -> { /* Nothing to do */ }
        }
    }

    fun removeControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.BACK_ARROW -> backArrowButton.visibility = View.GONE
            FtvPlayerControllerItem.FULLSCREEN -> {
                fullScreenEnabled = false
                refreshFullScreenView()
            }
            else -> { /* Nothing to do */ }
        }
    }

    /**
     * Binds only the first recommendation, so a null or empty list leaves recommendationView as
     * last bound. Example: with a null URL and a title set, no image is loaded and the title
     * becomes visible; with a URL, Picasso fills currentVideoView and the title is hidden.
     */
    fun refreshDisplay() {
        recommendations?.firstOrNull()?.let { recommendation ->
            val playIconRes = internalRecommendationListener?.customPlayIcon ?: defaultPlayIcon
            recommendationView.bindData(recommendation, playIconRes)
        }
        currentVideoImageUrl?.let {
            Picasso.get().load(it).fit().centerCrop().into(currentVideoView)
        }
        currentProgramTitleView.text = currentProgramTitle
        currentProgramTitleView.visibility = if (currentVideoImageUrl == null) View.VISIBLE else View.GONE
    }

    /**
     * Resets the data and the tile background only; texts and the recommendation binding change on
     * the next refreshDisplay, which then shows the title view because the URL is null.
     */
    fun clear() {
        currentVideoImageUrl = null
        currentProgramTitle = null
        recommendations = null
        currentVideoView.background = null
    }

    private fun initClickListeners() {
        // The title, the current video tile and the play-again button all lead to the same
        // onCurrentVideoClick callback.
        currentProgramTitleView.setOnClickListener {
            internalRecommendationListener?.onCurrentVideoClick()
        }
        currentVideoView.setOnClickListener {
            internalRecommendationListener?.onCurrentVideoClick()
        }
        playAgainButton.setOnClickListener {
            internalRecommendationListener?.onCurrentVideoClick()
        }
        backArrowButton.setOnClickListener {
            internalRecommendationListener?.onBackArrowClick()
        }
        fullscreenView.setOnClickListener {
            internalRecommendationListener?.onFullScreenClick()
        }
        // The click is dropped when there is no first recommendation to forward.
        recommendationView.setOnClickListener {
            recommendations?.firstOrNull()?.let { recommendation ->
                internalRecommendationListener?.onRecommendationClick(recommendation)
            }
        }
    }

    /**
     * Starts from a clone of the live constraints, so the edges the portrait set attached are
     * cleared here: the video's right and the recommendation's left. The video then fills the
     * height right of left_vertical_guideline, and the recommendation fills it left of
     * right_vertical_guideline.
     */
    private fun getLandscapeConstraintSet(): ConstraintSet {
        val rootConstraint = ConstraintSet()
        rootConstraint.clone(this)

        rootConstraint.clear(R.id.current_video_view, ConstraintSet.RIGHT)
        rootConstraint.connect(R.id.current_video_view,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP)
        rootConstraint.connect(R.id.current_video_view, ConstraintSet.BOTTOM,
            PARENT_ID, ConstraintSet.BOTTOM)
        rootConstraint.connect(R.id.current_video_view, ConstraintSet.LEFT,
            R.id.left_vertical_guideline, ConstraintSet.RIGHT)

        rootConstraint.clear(R.id.recommendation_view, ConstraintSet.LEFT)
        rootConstraint.connect(R.id.recommendation_view,
            ConstraintSet.TOP,
            PARENT_ID,
            ConstraintSet.TOP)
        rootConstraint.connect(R.id.recommendation_view,
            ConstraintSet.BOTTOM,
            PARENT_ID,
            ConstraintSet.BOTTOM)
        rootConstraint.connect(R.id.recommendation_view,
            ConstraintSet.RIGHT,
            R.id.right_vertical_guideline,
            ConstraintSet.LEFT)
        return rootConstraint
    }

    /**
     * Mirrors the landscape set by clearing the video's bottom and the recommendation's top. Both
     * then span the full width, with the video below top_horizontal_guideline and the
     * recommendation above bottom_horizontal_guideline.
     */
    private fun getPortraitConstraintSet(): ConstraintSet {
        val rootConstraint = ConstraintSet()
        rootConstraint.clone(this)

        rootConstraint.clear(R.id.current_video_view, ConstraintSet.BOTTOM)
        rootConstraint.connect(R.id.current_video_view,
                ConstraintSet.TOP,
                R.id.top_horizontal_guideline,
                ConstraintSet.BOTTOM)
        rootConstraint.connect(R.id.current_video_view, ConstraintSet.LEFT,
            PARENT_ID, ConstraintSet.LEFT)
        rootConstraint.connect(R.id.current_video_view, ConstraintSet.RIGHT,
            PARENT_ID, ConstraintSet.RIGHT)


        rootConstraint.clear(R.id.recommendation_view, ConstraintSet.TOP)
        rootConstraint.connect(R.id.recommendation_view,
                ConstraintSet.BOTTOM,
            R.id.bottom_horizontal_guideline,
                ConstraintSet.TOP)
        rootConstraint.connect(R.id.recommendation_view,
                ConstraintSet.LEFT,
                PARENT_ID,
                ConstraintSet.LEFT)
        rootConstraint.connect(R.id.recommendation_view,
                ConstraintSet.RIGHT,
                PARENT_ID,
                ConstraintSet.RIGHT)
        return rootConstraint
    }

    /**
     * Visibility is set first, and the icon and description are updated only while enabled.
     * Example: Fullscreen gives the exit icon and deactivate description, while any other mode or
     * null gives the enter ones.
     */
    private fun refreshFullScreenView() {
        fullscreenView.visibility = if (fullScreenEnabled) View.VISIBLE else View.GONE
        if (fullScreenEnabled) {
            fullscreenView?.setImageResource(if (DisplayMode.Fullscreen == displayMode)
                R.drawable.ftv_player_ic_fullscreen_out_ripple
            else R.drawable.ftv_player_ic_fullscreen_in_ripple)
            fullscreenView?.contentDescription = context.getString(
                if (DisplayMode.Fullscreen == displayMode)
                    R.string.ftv_player_desc_deactivate_fullscreen
                else R.string.ftv_player_desc_fullscreen)
        }
    }
}
