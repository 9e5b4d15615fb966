/*
 * Draws the overlay shown when playback can be restarted: a background image, a play-again button,
 * and an optional fullscreen button and back arrow. Clicks on these views are forwarded to
 * internalPlayAgainListener, and a tap on the background counts as play again. The background's
 * scale type follows the device orientation. It is recomputed on refreshDisplay, on display-mode
 * changes and on configuration changes. Controller items only switch the fullscreen button and the
 * back arrow between visible and gone.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.picasso.Picasso

import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.InternalPlayAgainListener
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.InternalApi

@InternalApi
class PlayAgainLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val playAgainButton by lazy { findViewById<AppCompatImageButton>(fr.telrobex.player.ui.R.id.play_again_button) }
    private val backgroundView by lazy { findViewById<AppCompatImageView>(fr.telrobex.player.ui.R.id.background_image_view) }
    private val fullscreenButton by lazy { findViewById<AppCompatImageButton>(fr.telrobex.player.ui.R.id.fullscreen_button) }
    private val backArrow by lazy { findViewById<AppCompatImageButton>(fr.telrobex.player.ui.R.id.back_arrow) }

    /**
     * refreshDisplay reads this value. While it is null, a refresh only updates the scale type and
     * keeps the current image.
     */
    var backgroundImageUrl: String? = null
    /**
     * Each click handler reads this field when the click happens, so it can be set or replaced
     * after construction. While it is null, clicks do nothing.
     */
    var internalPlayAgainListener: InternalPlayAgainListener? = null

    init {
        // Inflation has to come before the click wiring below, because the lazy lookups need the
        // inflated children to exist.
        LayoutInflater.from(context).inflate(fr.telrobex.player.ui.R.layout.ftv_play_again_view, this)
        playAgainButton.setOnClickListener { internalPlayAgainListener?.onPlayAgainClick() }
        backgroundView.setOnClickListener { internalPlayAgainListener?.onPlayAgainClick() }
        fullscreenButton.setOnClickListener { internalPlayAgainListener?.onFullScreenClick() }
        backArrow.setOnClickListener { internalPlayAgainListener?.onBackArrowClick() }
    }

    fun refreshDisplay() {
        updateBackgroundViewScaleType()
        backgroundImageUrl?.let {
            // Picasso loads the image asynchronously. With fit(), loading waits until
            // backgroundView has been measured.
            Picasso.get().load(it).fit().centerInside().into(backgroundView)
        }
    }

    fun onDisplayModeChanged(displayMode: DisplayMode?) {
        // Only Fullscreen gets the "out" icon. A null mode or any other mode gets the "in" icon.
        fullscreenButton?.setImageResource(
            when (displayMode) {
                DisplayMode.Fullscreen -> fr.telrobex.player.ui.R.drawable.ftv_player_ic_fullscreen_out_ripple
                else -> fr.telrobex.player.ui.R.drawable.ftv_player_ic_fullscreen_in_ripple
            }
        )
        updateBackgroundViewScaleType()
    }

    /**
     * Only these two items are handled; every other item is ignored.
     */
    fun addControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.FULLSCREEN -> fullscreenButton.visibility = View.VISIBLE
            FtvPlayerControllerItem.BACK_ARROW -> backArrow.visibility = View.VISIBLE
            else -> return
        }
    }

    /**
     * This mirrors addControllerItem, hiding with GONE so the hidden button takes up no space in
     * the layout.
     */
    fun removeControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.FULLSCREEN -> fullscreenButton.visibility = View.GONE
            FtvPlayerControllerItem.BACK_ARROW -> backArrow.visibility = View.GONE
            else -> return
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateBackgroundViewScaleType()
    }

    private fun updateBackgroundViewScaleType() {
        // In portrait, CENTER_INSIDE shows the whole image and may leave empty bands. In
        // landscape, CENTER_CROP fills the view and crops the overflowing edges.
        backgroundView.scaleType = if (!DeviceUtil.isLandscape(context)) {
            ImageView.ScaleType.CENTER_INSIDE
        } else {
            ImageView.ScaleType.CENTER_CROP
        }
    }
}
