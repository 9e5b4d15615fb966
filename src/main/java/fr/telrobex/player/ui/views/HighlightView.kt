/*
 * Draws highlight pins over a timeshift seek bar and shows a preview tile for a chosen highlight,
 * only in landscape fullscreen. updateHighlightList stores the list and its server delay, then
 * posts a pass that turns each highlight time into an x position, reuses or creates one pin view
 * per valid highlight, and reports the kept highlights to the Listener. Each pin carries its
 * Highlight in its tag, and selection is shown by the pin's scale, which getFocusedHighlight reads
 * back. If no seek bar is set yet, processLater stays true and setSeekbar reruns the pass. User
 * scrubbing through onProgressChanged moves the pins and shows or hides the tile for the highlight
 * at that position.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.HighlightUtils
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.TilesUtils
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.webservice.model.highlights.Highlight
import fr.telrobex.player.webservice.model.highlights.HighlightList

@InternalApi
open class HighlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context, attrs, defStyle
) {

    /**
     * Must be set through setSeekbar before movePins, the pin translations or showHighlightTile
     * run. The posted pass checks isInitialized, but those members do not.
     */
    protected lateinit var seekBar: TimeshiftSeekbar
    protected var listener: Listener? = null

    private var imageView: ShapeableImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var playLayout: TextView? = null
    protected var highlightGroup: Group? = null
    private var highlightLabel: TextView? = null
    private var seekbarThumbSize: Int = 0
    private var highlightList: HighlightList? = null
    /**
     * Pool of pin views, where isEnabled marks a pin in use. Disabled pins are GONE and are reused
     * before new ones are created, and pins are never removed from the layout.
     */
    protected val highlightPins = arrayListOf<ImageView>()
    /**
     * Highlights that got a visible pin in the latest pass, in list order.
     */
    val highlightListFiltered = mutableListOf<Highlight>()
    /**
     * Comes from the list's getTimeDelay, so it is null after a null list.
     */
    private var serverDelay: Long? = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * Last duration seen by onProgressChanged. While it is 0, showHighlightTile falls back to
     * seekBar.max.
     */
    private var videoDuration: Int = 0
    /**
     * True while a requested pass has not yet placed any highlight; setSeekbar then runs the pass
     * again.
     */
    private var processLater = false
    /**
     * Pass counter, so that only the most recently posted pass does any work.
     */
    private var latestPass = 0
    /**
     * getFocusedHighlight compares scaleX to this value exactly, so an override must keep it
     * different from pinUnselectedScale.
     */
    protected open val pinSelectedScale: Float
        get() = 1.2f
    protected open val pinUnselectedScale: Float
        get() = 1f
    /**
     * Not cleared by hideHighlightTile, so a click on the play overlay still uses the last shown
     * highlight.
     */
    internal var selectedHighlight: Highlight? = null

    private var pinHeightMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.ftv_player_highlight_pin_height_margin)

    private val highlightDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ftv_player_seekbar_highlight)
    /**
     * It is 0 when the drawable is missing, which makes the half-width offsets below 0.
     */
    protected val highlightDrawableWidth: Int by lazy { highlightDrawable?.intrinsicWidth ?: 0 }
    protected var controllerHorizontalSpace: Int =
        resources.getDimensionPixelSize(R.dimen.ftv_player_controller_horizontal_space)

    /**
     * Sets the listener before inflating, because the overlay click handler reads it.
     */
    fun init(l: Listener, displayMode: DisplayMode) {
        listener = l
        inflate(displayMode)
    }

    internal fun onConfigurationChanged(displayMode: DisplayMode) {
        inflate(displayMode)
    }

    internal fun onDisplayModeChanged(displayMode: DisplayMode) {
        inflate(displayMode)
    }

    /**
     * Visibility is updated on every call, but the layout is inflated only once. Later calls in a
     * showable mode stop at the childCount check.
     */
    protected open fun inflate(displayMode: DisplayMode) {
        if (canBeShown(displayMode).not()) {
            visibility = View.INVISIBLE
            return
        } else {
            visibility = View.VISIBLE
        }

        if (childCount > 0) {
            return
        }

        // Attaches the layout directly to this view. Pins added later become siblings of these
        // children.
        LayoutInflater.from(context)
            .inflate(
                R.layout.ftv_player_higlights_view,
                this
            )
        imageView = findViewById(R.id.ftv_player_highlight_preview_image)
        titleView = findViewById(R.id.ftv_player_highlight_preview_title)
        subtitleView = findViewById(R.id.ftv_player_highlight_preview_subtitle)
        playLayout = findViewById(R.id.ftv_player_highlight_overlay_textview)
        highlightLabel = findViewById(R.id.ftv_player_highlight_label)
        highlightGroup = findViewById(R.id.ftv_player_highlight_group)
        imageWidth = resources.getDimensionPixelSize(R.dimen.ftv_player_highlight_preview_image_width)
        imageHeight = resources.getDimensionPixelSize(R.dimen.ftv_player_highlight_preview_image_height)
        seekbarThumbSize =
            context.resources.getDimensionPixelSize(R.dimen.ftv_player_seekbar_thumb_big_size)
        // Reports the tile's highlight, if any, then hides the tile and restores the label.
        playLayout?.setOnClickListener {
            selectedHighlight?.let { listener?.onHighlightTileClicked(it) }
            hide()
        }
    }

    /**
     * Hides only the tile group. Pin scales stay as they were.
     */
    fun onStopTrackingTouch() {
        highlightGroup?.visibility = View.INVISIBLE
    }

    open fun updateHighlightList(
        highlightList: HighlightList?,
        displayMode: DisplayMode
    ) {
        this.highlightList = highlightList
        this.serverDelay = highlightList?.getTimeDelay()
        processHighlightsToDisplayPin(displayMode)
    }


    /**
     * Disables and hides every pin but keeps it in the pool for reuse.
     */
    private fun clearHighlightPins() {
        highlightPins.forEach { it.isEnabled = false; it.visibility = View.GONE }
    }

    private fun processHighlightsToDisplayPin(displayMode: DisplayMode) {
        processLater = true
        clearHighlightPins()
        // Runs after the next layout pass, when the seek bar has been measured. Only the latest
        // call's pass runs, with the latest list and the display mode captured here.
        val pass = ++latestPass
        post {
            if (pass != latestPass) return@post
            // Orientation is read again when the pass runs, but the display mode is the one
            // captured at call time.
            if (canBeShown(displayMode) && ::seekBar.isInitialized) {

                val myWidth = highlightDrawableWidth / 2f

                // This is the seek bar's max progress value. The validity checks below compare
                // against it.
                val seekBarWidth = seekBar.max
                highlightListFiltered.clear()

                highlightList?.getHighlights()?.forEach { highlight ->

                    processLater = false
                    // Prefetches the image into Picasso's cache at preview size, before the tile
                    // needs it.
                    if (imageWidth > 0 && imageHeight > 0) {
                        Picasso.get().load(highlight.imageUrl)
                            .resize(imageWidth, imageHeight).fetch()
                    }
                    // A highlight with no highlightedAt passes time 0, and a null result becomes
                    // progress 0.
                    val timeBeforeStartDuration = TimeUtil.calculateTimeBeforeProgram(
                        highlight.highlightedAt?.time ?: 0, seekBarWidth, serverDelay
                    ) ?: 0

                    val xPosition = TimeshiftUtil.convertProgressToXPosition(
                        seekBar,
                        timeBeforeStartDuration
                    ).toInt()


                    // A pin is kept when x >= 0, x plus half the drawable width is below max, and
                    // the progress is below max. With max 3600, x 100 and a 24 px drawable, 100 +
                    // 12 < 3600 holds, so the pin is kept.
                    var isValidPin = xPosition >= 0
                    isValidPin = isValidPin && xPosition + myWidth < seekBarWidth
                    isValidPin = isValidPin && timeBeforeStartDuration < seekBarWidth

                    if (isValidPin) {

                        // Reuse highlightPins
                        val reusable = highlightPins.firstOrNull { it.isEnabled.not() }?.also {
                            it.isEnabled = true
                            it.visibility = View.VISIBLE
                        }

                        // A new pin is not focusable and is hidden from accessibility. It joins
                        // the pool and the layout with its bottom constrained to this view's
                        // bottom.
                        val highlightPin = reusable ?: AppCompatImageView(context).also {
                            it.setImageResource(R.drawable.ftv_player_seekbar_highlight)
                            it.id = generateViewId()
                            it.isFocusable = false
                            it.isFocusableInTouchMode = false
                            it.importantForAccessibility =
                                ImageView.IMPORTANT_FOR_ACCESSIBILITY_NO
                            highlightPins.add(it)
                            addView(
                                it,
                                LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT
                                )
                            )

                            // Cloning the current constraints keeps the existing children's
                            // constraints when applyTo rewrites the whole set.
                            val set = ConstraintSet()
                            set.clone(this@HighlightView)

                            set.connect(
                                it.id,
                                ConstraintSet.BOTTOM,
                                id,
                                ConstraintSet.BOTTOM
                            )
                            set.applyTo(this@HighlightView)
                        }

                        // Shifts from seek bar coordinates into this view, centring the pin on
                        // xPosition.
                        highlightPin.x = xPosition + pinXTranslation

                        highlightPin.translationY = pinYTranslation
                        // The tag is read by selectPin, movePins, isHighlightEnabled and
                        // getFocusedHighlight.
                        highlightPin.tag = highlight
                        // Resets the scale, because a reused pin may still be enlarged from an
                        // earlier selection.
                        highlightPin.scaleX = 1f
                        highlightPin.scaleY = 1f
                        // The listener is set again on reuse, so it always refers to the current
                        // highlight.
                        highlightPin.setOnClickListener {
                            showHighlightTile(highlight, fromClick = true)
                            showPlayLayout()
                            selectPin(it)
                        }

                        highlightListFiltered.add(highlight)
                        // Called once per kept pin. onHighlightsFiltered follows once, after the
                        // loop.
                        listener?.onHighlightDisplayed(highlight)
                    }
                }
                listener?.onHighlightsFiltered(highlightListFiltered)
            }
        }
    }

    protected open val pinYTranslation: Float
        get() {
            // Half the seek bar height plus a margin; for example, height 40 and margin 8 give 28.
            return seekBar.height.toFloat() / 2 + pinHeightMargin
        }

    protected open val pinXTranslation: Float
        get() {
            // The seek bar's content start, minus the controller space and half the pin width. For
            // example, left 50, padding 10, space 20 and width 24 give 28.
            val seekBarLocation = seekBar.left + (seekBar.paddingLeft)
            return seekBarLocation - controllerHorizontalSpace - (highlightDrawableWidth / 2f)
        }

    private fun canBeShown(displayMode: DisplayMode): Boolean =
        DeviceUtil.isLandscape(context) && displayMode == DisplayMode.Fullscreen

    protected fun selectPin(selected: Highlight?) {
        highlightPins.forEach {
            // Tags are compared with Highlight equality, and a null selection leaves every pin
            // unselected.
            val scale = if (it.tag == selected) pinSelectedScale else pinUnselectedScale
            it.scaleX = scale
            it.scaleY = scale
        }
    }

    /**
     * Repositions all pins first, then selects the pin whose tag matches the clicked view.
     */
    private fun selectPin(selected: View?) {
        movePins()
        selectPin(selected?.tag as? Highlight)
    }

    fun setSeekbar(seekBar: TimeshiftSeekbar, displayMode: DisplayMode) {
        this.seekBar = seekBar
        // Reruns the pass that was skipped or found no highlights.
        if (processLater) {
            processHighlightsToDisplayPin(displayMode)
        }
    }

    protected fun showPlayLayout() {
        // Only alpha changes, so both views keep their layout space.
        playLayout?.alpha = 1f
        highlightLabel?.alpha = 0f
    }

    protected fun hidePlayLayout() {
        playLayout?.alpha = 0f
        highlightLabel?.alpha = 1f
    }

    fun hide() {
        hideHighlightTile()
        hidePlayLayout()
    }

    /**
     * Recomputes x for each enabled pin, using the same rule as the posted pass. A pin that falls
     * outside is disabled, but highlightListFiltered and the listener are not updated.
     */
    protected fun movePins() {
        val myWidth = highlightDrawableWidth / 2f
        val seekBarWidth = seekBar.max
        highlightPins.forEach {
            if (it.isEnabled) {
                val timeBeforeStartDuration = TimeUtil.calculateTimeBeforeProgram(
                    (it.tag as Highlight).highlightedAt?.time ?: 0, seekBarWidth, serverDelay
                ) ?: 0
                val xPosition = TimeshiftUtil.convertProgressToXPosition(
                    seekBar, timeBeforeStartDuration
                ).toInt()

                var isValidPin = xPosition >= 0
                isValidPin = isValidPin && xPosition + myWidth < seekBarWidth
                isValidPin = isValidPin && timeBeforeStartDuration < seekBarWidth

                if (isValidPin.not()) {
                    it.isEnabled = false
                    it.visibility = View.GONE
                    // Works like continue: it skips only this pin.
                    return@forEach
                }

                it.x = xPosition + pinXTranslation
            }
        }
    }

    /**
     * Returns true only when a tile is shown. The duration is stored before the early returns.
     */
    open fun onProgressChanged(
        videoPosition: Int,
        videoDuration: Int,
        isFromUser: Boolean
    ): Boolean {
        this.videoDuration = videoDuration
        var isProgramDisplayed = false
        if (DeviceUtil.isLandscape(context).not()) {
            return false
        }
        if (isFromUser.not()) {
            return false
        }
        movePins()
        // The tile is shown only when the highlight found at this position also has an enabled
        // pin.
        val highlight = HighlightUtils.getHighlightAtPosition(
            highlightList,
            videoPosition,
            videoDuration,
            serverDelay,
            DeviceUtil.isTVDevice(context.applicationContext)
        )
        if (highlight == null || !isHighlightEnabled(highlight)) {
            hideHighlightTile()
        } else {
            showHighlightTile(highlight, fromClick = false)
            isProgramDisplayed = true
        }
        return isProgramDisplayed
    }

    fun getFocusedHighlight(): Highlight? {
        // The selected pin is found by its scale, so this returns null when no pin is enlarged.
        return highlightPins.firstOrNull { it.isEnabled && it.scaleX == pinSelectedScale }?.let { it.tag as Highlight }
    }

    fun onMediaStopped() {
        clearHighlightPins()
    }

    protected fun showHighlightTile(highlightPin: View?, fromClick: Boolean) {
        // Does nothing when the view is null or has no Highlight tag.
        val highlight = (highlightPin?.tag as Highlight?) ?: return
        showHighlightTile(highlight, fromClick)
    }

    private fun showHighlightTile(highlight: Highlight, fromClick: Boolean) {
        if (!DeviceUtil.isLandscape(context)) return
        // A highlight without an enabled pin never gets a tile.
        if (!isHighlightEnabled(highlight)) return

        selectedHighlight = highlight

        if (videoDuration == 0) {
            videoDuration = seekBar.max
        }

        val timeBeforeStartDuration = TimeUtil.calculateTimeBeforeProgram(
            selectedHighlight?.highlightedAt?.time ?: 0, seekBar.max, serverDelay
        ) ?: 0

        val xPosition =
            TimeshiftUtil.convertProgressToXPosition(seekBar, timeBeforeStartDuration)

        // The same translation is applied to every tile view below, so they move together.
        val xTranslation = TilesUtils.calculateXTranslation(
            xPosition, seekBar, imageWidth, controllerHorizontalSpace,
            timeBeforeStartDuration, videoDuration, width
        )

        imageView?.translationX = xTranslation
        titleView?.translationX = xTranslation
        subtitleView?.translationX = xTranslation
        playLayout?.translationX = xTranslation
        highlightLabel?.translationX = xTranslation

        highlightGroup?.visibility = View.VISIBLE
        imageView?.let {
            Picasso.get()
                .load(highlight.imageUrl)
                .placeholder(R.drawable.ftv_player_tile_placeholder)
                .fit()
                .centerCrop()
                .into(it)
        }
        titleView?.text = highlight.eventName
        subtitleView?.text = highlight.title
        // Enlarges this highlight's pin and shrinks the others.
        selectPin(highlight)
        listener?.onHighlightTileShown(highlight, fromClick)
    }

    /**
     * Matches by Highlight equality against enabled pins only.
     */
    private fun isHighlightEnabled(highlight: Highlight): Boolean =
        highlightPins.any { it.isEnabled && it.tag as? Highlight == highlight }

    protected fun hideHighlightTile() {
        highlightGroup?.visibility = View.INVISIBLE
        // The cast picks the Highlight overload, because a bare null would be ambiguous with the
        // View overload.
        selectPin(null as? Highlight)
    }

    interface Listener {
        fun onHighlightDisplayed(highlight: Highlight)
        fun onHighlightTileShown(highlight: Highlight, fromClick: Boolean)
        fun onHighlightTileClicked(highlight: Highlight)
        fun onHighlightsFiltered(highlights: List<Highlight>?)
        /**
         * Default is a no-op, and nothing in this class calls it.
         */
        fun onTvFocusLost() {}
    }
}
