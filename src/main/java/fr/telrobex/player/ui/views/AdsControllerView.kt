/*
 * Drives the on-screen controls shown while an ad plays. Child views are looked up lazily from the
 * ads layout and handed to the base controller through the find overrides. Each button click
 * becomes a FtvPlayerControllerButton event for the optional listener. init must run first,
 * because it wires the click-through handler, adds the media route button and sets the
 * accessibility order. updateBackArrow and updateFullscreenButton store flags: updateDimensions
 * reads one to set margins, and getViewsToAnimate reads the other to pick which views animate.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.DeviceUtil

open class AdsControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractFtvControllerView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onItemClick(button: FtvPlayerControllerButton)
    }

    /**
     * May be null; when it is, every click callback below does nothing.
     */
    internal var listener: Listener? = null

    /**
     * Each lazy lookup runs on first access, so it needs the layout from getLayoutId to be
     * inflated by then.
     */
    protected val counterView: TextView by lazy {
        findViewById<TextView>(R.id.ftv_ads_counter)
    }
    private val moreInfoView: View by lazy {
        findViewById<View>(R.id.ftv_ads_more_info)
    }
    override fun canPauseVideo(): Boolean = true

    private val topGradient: View by lazy {
        findViewById<View>(R.id.ftv_ads_top_gradient)
    }

    private val playButton: ImageButton by lazy {
        findViewById<ImageButton>(R.id.ftv_ads_play_button)
    }
    override fun findPlayPauseView(): ImageButton? = playButton

    private val fullscreenView: ImageButton by lazy {
        findViewById<ImageButton>(R.id.ftv_ads_fullscreen)
    }
    override fun findFullscreenView(): ImageButton? = fullscreenView

    private val toggleView: View by lazy {
        findViewById<View>(R.id.accessibility_toggle_view)
    }
    override fun findAccessibilityToggleView(): View? = toggleView

    private val backArrowView: View by lazy {
        findViewById<View>(R.id.ftv_ads_back_arrow)
    }
    override fun findBackArrowView(): View = backArrowView

    private val allScreenGradient: View by lazy {
        findViewById<View>(R.id.ftv_ads_gradient)
    }

    /**
     * Starts true, so the fullscreen button is animated until updateFullscreenButton(false) is
     * called.
     */
    private var fullscreenButtonAdded: Boolean = true

    override fun init(eventsManager: EventsManager) {
        super.init(eventsManager)

        moreInfoView.setOnClickListener {
            listener?.onItemClick(FtvPlayerControllerButton.ClickThrough)
        }

        addMediaRouteButtonProvider()

        changeFocusOrderForTouchExploration()
    }

    /**
     * The counter's tag holds the last value shown, so the label only counts down. With 5 stored,
     * a call with 7 is ignored, while 4 is shown and stored. Zero or less clears text and tag and
     * uses INVISIBLE, which keeps the label's space in the layout.
     */
    fun updateRemainingDuration(remaining: Int) {
        // With no tag yet, the elvis falls back to remaining itself, so the first positive value
        // always passes.
        if (remaining > 0 && (counterView.tag as Int? ?: remaining) >= remaining) {
            counterView.text = context.resources?.getString(R.string.ftv_player_ads_counter, remaining)
            counterView.tag = remaining
            counterView.visibility = View.VISIBLE
        } else if (remaining <= 0) {
            counterView.text = ""
            counterView.tag = null
            counterView.visibility = View.INVISIBLE
        }
    }

    fun displayClickThrough(visible: Boolean) {
        moreInfoView.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * Makes touch exploration reach the play button before the more-info view.
     * accessibilityTraversalBefore exists only from Android 5.1, hence the version check.
     */
    private fun changeFocusOrderForTouchExploration(){
        if(DeviceUtil.hasLollipopMr1()){
            playButton.accessibilityTraversalBefore = R.id.ftv_ads_more_info
        }
    }

    override fun getLayoutId(): Int = R.layout.ftv_ads_controller_view

    override fun onPlayClick() {
        listener?.onItemClick(FtvPlayerControllerButton.Play)
    }

    override fun onPauseClick() {
        listener?.onItemClick(FtvPlayerControllerButton.Pause)
    }

    override fun onStopClick() {
        listener?.onItemClick(FtvPlayerControllerButton.Stop)
    }

    override fun onBackArrowClicked() {
        listener?.onItemClick(FtvPlayerControllerButton.BackArrow)
    }

    /**
     * displayMode is read after super.onFullscreenClicked() has run. The flag is true when the
     * mode at that point is not Fullscreen.
     */
    override fun onFullscreenClicked() {
        super.onFullscreenClicked()
        listener?.onItemClick(FtvPlayerControllerButton.Fullscreen(displayMode != DisplayMode.Fullscreen))
    }

    /**
     * Visibility is judged from the play button alone.
     */
    override fun isVisible(): Boolean = playButton.visibility == View.VISIBLE

    override fun show(hideWithDelay: Boolean) {
        super.show(hideWithDelay)

        // The top gradient is handled apart from the base animation: hideView with 200 ms on show,
        // animateView on hide.
        hideView(topGradient, 200L)
    }

    override fun hide(animationDuration: Long) {
        super.hide(animationDuration)
        animateView(topGradient)
    }

    /**
     * The fullscreen button is animated only while updateFullscreenButton last got true, or was
     * never called.
     */
    override fun getViewsToAnimate(): Array<View> = if(fullscreenButtonAdded){
            arrayOf(allScreenGradient, fullscreenView, playButton)
        }else{
            arrayOf(allScreenGradient, playButton)
        }

    /**
     * PREROLL ads show the controls with a delayed auto-hide. Every other type hides them at once
     * with zero duration.
     */
    internal fun onAdsPlayingStarted(type: AdsType) {
        if (type == AdsType.PREROLL) {
            show(hideWithDelay = true)
        } else {
            hide(animationDuration = 0)
        }
    }

    override fun onMediaPlayingStarted(video: FtvMedia.FtvVideo) {
        // Posted to the view's queue, so the state changes after the current work ends. showUi =
        // false keeps the controls from appearing.
        post(Runnable {
            setPlaying(playing = true, showUi = false)
        })
    }

    override fun updateDimensions() {
        val marginStart = horizontalSpaceWidth
        val marginTop = verticalSpaceHeight

        val counterLayout: LayoutParams = counterView.layoutParams as LayoutParams
        // Without the back arrow, the counter gets extra button padding. For example, marginStart
        // 16 and padding 8 give 24, while with the arrow it stays 16.
        counterLayout.leftMargin = if (backArrowEnabled) marginStart else marginStart + getDimen(R.dimen.ftv_player_button_padding)
        counterLayout.topMargin = marginTop + getDimen(R.dimen.ftv_player_live_label_margin_top)
        // Layout params are edited and then set back, so the view picks up the new margins.
        counterView.layoutParams = counterLayout

        val clickThroughLayoutParams = moreInfoView.layoutParams as LayoutParams
        clickThroughLayoutParams.rightMargin = marginStart
        moreInfoView.layoutParams = clickThroughLayoutParams

        // Back Arrow
        val layoutParamsBackArrow = backArrowView.layoutParams as LayoutParams
        layoutParamsBackArrow.leftMargin = marginStart
        layoutParamsBackArrow.topMargin = marginTop
        backArrowView.layoutParams = layoutParamsBackArrow

        val layoutParamsFullscreen =
            fullscreenView.layoutParams as LayoutParams
        layoutParamsFullscreen.rightMargin = marginStart
        fullscreenView.layoutParams = layoutParamsFullscreen

        val bottomMargin = getDimen(R.dimen.ftv_player_controller_padding_top)

        // On tablets, the play button's left padding is subtracted from the side margin. On
        // phones, the fullscreen button's bottom padding is subtracted from the bottom margin.
        if(DeviceUtil.isTabletDevice(context)){
            val layoutParamsPlayPause =
                playButton.layoutParams as LayoutParams
            layoutParamsPlayPause.bottomMargin = bottomMargin
            layoutParamsPlayPause.leftMargin = getDimen(R.dimen.ftv_player_controller_padding_side) - playButton.paddingLeft
            playButton.layoutParams = layoutParamsPlayPause
            val fullscreenLayoutParams =
                fullscreenView.layoutParams as LayoutParams
            // This mutates the params object already assigned to fullscreenView above. The
            // requestLayout below starts the new layout pass.
            fullscreenLayoutParams.bottomMargin = bottomMargin
        }else {
            val fullscreenLayoutParams = fullscreenView.layoutParams as LayoutParams
            fullscreenLayoutParams.bottomMargin = bottomMargin - fullscreenView.paddingBottom
        }

        requestLayout()
    }

    /**
     * Read only by updateDimensions. Changing it through updateBackArrow does not by itself
     * recompute the margins.
     */
    private var backArrowEnabled: Boolean = false

    fun updateBackArrow(visible: Boolean) {
        backArrowEnabled = visible
        backArrowView.visibility = if(visible) View.VISIBLE else View.GONE
    }

    fun updateFullscreenButton(visible: Boolean) {
        fullscreenButtonAdded = visible
        fullscreenView.visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun getPauseButtonContentDescription(): String  = context.getString(R.string.ftv_player_desc_ads_pause)

    override fun getPlayButtonContentDescription(): String  = context.getString(R.string.ftv_player_desc_ads_play)

    /**
     * Runs only when the base class supplies a mediaRouteButton.
     */
    private fun addMediaRouteButtonProvider() {
        mediaRouteButton?.run {
            val set = ConstraintSet()

            // ConstraintSet addresses views by id, so the button needs a fresh id before it is
            // added and the set is cloned.
            id = View.generateViewId()
            this@AdsControllerView.addView(mediaRouteButton)

            val constraintLayout = this@AdsControllerView
            set.apply {
                // Cloning copies the current constraints first, so applyTo keeps the existing
                // layout and only adds the two new connections.
                clone(constraintLayout)
                // anchor the media route button to the start of the more-info view
                connect(id, ConstraintSet.END, R.id.ftv_ads_more_info, ConstraintSet.START)
                connect(id, ConstraintSet.TOP, R.id.ftv_ads_more_info, ConstraintSet.TOP)
                applyTo(constraintLayout)
            }
        }
    }
}
