/*
 * Full-screen cast overlay that inflates its own layout, shows the video's image as a cropped
 * background, and switches between a "currently casting on device" state and a "cast on device"
 * prompt with a play button. Its view references are looked up lazily by id, so they only resolve
 * after the inflate in init has attached the layout. The play button, background image and back
 * arrow all forward clicks to the listener, which may be null, so clicks before setListener do
 * nothing.
 */
package fr.telrobex.player.cast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.util.ContextUtil

/**
 * Default ChromeCast view which is displayed on the full screen player
 */
class CastOverlayLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CastOverlay {

    //region Properties
    private val currentlyCastingView: TextView by lazy { findViewById(R.id.ftv_player_cast_overlay_currently_casting) }
    private val toCastOnImageView: View by lazy { findViewById(R.id.ftv_player_cast_overlay_play_button) }
    private val toCastOnTextView: TextView by lazy { findViewById(R.id.ftv_player_cast_overlay_to_cast_on) }
    private val backArrowView: View by lazy { findViewById(R.id.ftv_player_cast_overlay_back_arrow) }
    private val backgroundImage: ImageView by lazy { findViewById<ImageView>(R.id.ftv_player_cast_overlay_background_image) }
    private var listener: CastOverlay.Listener? = null
    //endregion

    //region Lifecycle
    init {
        // Must run before any lazy view property is read, or their findViewById lookups would not
        // find the views.
        LayoutInflater.from(context).inflate(R.layout.ftv_player_cast_overlay_layout, this)
        setBackgroundColor(ContextCompat.getColor(context, fr.telrobex.player.ui.R.color.ftv_player_black_opacity_100))

        toCastOnImageView.setOnClickListener { listener?.onPlayVideo() }

        // This runs from init, before setListener can be called, so listener is null here and both
        // back arrow margins come out 0 until setListener runs it again.
        initBackArrow()
    }

    /**
     * Margins come from the listener's zoom state at call time; with no listener or isZoomed()
     * false, both margins are 0. Reassigning layoutParams makes the view lay out again with the
     * new margins.
     */
    private fun initBackArrow() {
        backArrowView.setOnClickListener { listener?.onBackArrowClick() }
        // Keep the back arrow out of the display cutout only when zoomed
        val safeCutout = if (listener?.isZoomed() == true) ContextUtil.getSafeCutout(context) else null
        val paddingStart = safeCutout?.safeInsetLeft ?: 0
        val paddingTop = safeCutout?.safeInsetTop ?: 0
        (backArrowView.layoutParams as LayoutParams).apply {
            marginStart = paddingStart
            topMargin = paddingTop
            backArrowView.layoutParams = this
        }
    }
    //endregion

    //region Life
    override fun setPlayerVideo(ftvVideo: FtvMedia.FtvVideo) {
        // fit() sizes the image to the ImageView's measured size, so the load waits for layout;
        // centerCrop then fills the view and crops the overflow.
        Picasso.get()
            .load(ftvVideo.imageUrl)
            .fit()
            .centerCrop()
            .into(backgroundImage)
    }

    /**
     * Only BACK_ARROW maps to a view in this overlay; every other item is ignored here and in
     * removeControllerItem.
     */
    override fun addControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.BACK_ARROW -> backArrowView.visibility = View.VISIBLE
            else -> Unit
        }
    }

    override fun removeControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.BACK_ARROW -> backArrowView.visibility = View.GONE
            else -> Unit
        }
    }

    /**
     * castingThisVideo true shows the device as the current target; false shows the prompt to
     * start casting on it.
     */
    override fun updateUI(deviceName: String, castingThisVideo: Boolean) {
        if (castingThisVideo) {
            setCurrentlyCasting(deviceName)
        } else {
            setToCastOn(deviceName)
        }
    }

    /**
     * Re-running initBackArrow applies the new listener's zoom state; later zoom changes are not
     * picked up until setListener is called again.
     */
    override fun setListener(l: CastOverlay.Listener) {
        listener = l
        initBackArrow()
    }

    private fun setCurrentlyCasting(deviceName: String) {
        currentlyCastingView.apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.ftv_player_cast_overlay_casting, deviceName)
        }
        toCastOnImageView.visibility = View.GONE
        toCastOnTextView.visibility = View.GONE
        // While this video is already casting, taps on the background no longer call onPlayVideo.
        backgroundImage.setOnClickListener(null)
    }

    /**
     * Visible inside the module, so other code can show the prompt directly; afterwards both the
     * play button and the background image call onPlayVideo.
     */
    internal fun setToCastOn(deviceName: String) {
        currentlyCastingView.visibility = View.GONE
        toCastOnImageView.visibility = View.VISIBLE
        toCastOnTextView.apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.ftv_player_cast_overlay_cast_on, deviceName)
        }
        backgroundImage.setOnClickListener { listener?.onPlayVideo() }
    }
    //endregion
}
