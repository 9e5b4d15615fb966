/*
 * Shows a thumbnail, title and subtitle for the program at the position being scrubbed on a
 * timeshift seekbar, and moves them horizontally to follow the thumb. updatePrograms stores the
 * program list and server delay and prefetches each image at the preview size. setSeekbar must be
 * called before updatePosition, which reads the seekbar. Visibility is driven by visibleNextSeek:
 * starting a drag or hide() arms it so the next position update shows the view, and ending the
 * drag hides it and disarms it. When no program matches the position, the view stays laid out but
 * goes transparent.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.TilesUtils
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.utils.MetadataUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime

@InternalApi
class LivePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var imageView: ShapeableImageView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    /**
     * Assigned only through setSeekbar; reading it earlier throws, since it is lateinit.
     */
    private lateinit var seekbar: TimeshiftSeekbar
    /**
     * Space added by the controller on each side of the seekbar; it is 0 on TV devices.
     */
    private var controllerHorizontalSpace = 0
    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * When true, the next updatePosition makes the view visible and then clears the flag.
     */
    private var visibleNextSeek = false
    private var programList: List<BroadcastTime> = emptyList()
    /**
     * Passed to the program lookup together with each position, so the same list can be matched
     * against a shifted clock.
     */
    private var serverDelay: Long = 0L

    init {
        inflateUI()
    }

    private fun inflateUI() {
        LayoutInflater.from(context).inflate(R.layout.ftv_player_live_preview_view, this)

        // These are re-applied on every inflation, since updateDimensions runs this method again.
        orientation = VERTICAL
        gravity = Gravity.START

        imageView = findViewById(R.id.ftv_player_live_preview_image)
        titleView = findViewById(R.id.ftv_player_live_preview_title)
        subtitleView = findViewById(R.id.ftv_player_live_preview_subtitle)
        controllerHorizontalSpace =
            if (DeviceUtil.isTVDevice(context.applicationContext)) 0
            else resources.getDimensionPixelSize(R.dimen.ftv_player_controller_horizontal_space)
        imageWidth = resources.getDimensionPixelSize(R.dimen.ftv_player_live_preview_image_width)
        imageHeight = resources.getDimensionPixelSize(R.dimen.ftv_player_live_preview_image_height)
    }

    fun setSeekbar(seekbar: TimeshiftSeekbar) {
        this.seekbar = seekbar
    }

    fun onStartTrackingTouch() {
        visibleNextSeek = true
    }

    fun onStopTrackingTouch() {
        visibility = View.GONE
        visibleNextSeek = false
    }

    fun hide() {
        visibility = View.GONE
        // Unlike onStopTrackingTouch, this arms the flag, so the next position update shows the
        // preview again.
        visibleNextSeek = true
    }

    fun updatePrograms(broadcastTime: List<BroadcastTime>, timeDelay: Long) {
        programList = broadcastTime
        serverDelay = timeDelay
        // fetch() only warms Picasso's cache, at the same pixel size used for the preview, so
        // later loads in updateUI can be served without a network round trip.
        broadcastTime.forEach {
            Picasso.get()
                .load(it.imageUrl)
                .resize(imageWidth, imageHeight)
                .fetch()
        }
    }

    fun updateDimensions() {
        // Clears the children and rebuilds them so dimension resources, such as the image size and
        // controller spacing, are read again for the current configuration.
        removeAllViews()
        inflateUI()
    }

    /**
     * Posting defers the work until after pending layout on the UI thread, so width and the
     * seekbar geometry are measured when the translation is computed.
     */
    fun updatePosition(videoPosition: Int, videoDuration: Int) = post {
        if (visibleNextSeek) {
            visibility = View.VISIBLE
            visibleNextSeek = false
        }

        val thumbPos = TimeshiftUtil.convertProgressToXPosition(seekbar, videoPosition)
        // The image, title and subtitle share one offset, so the whole preview moves together to
        // follow the thumb.
        val xTranslation = TilesUtils.calculateXTranslation(thumbPos, seekbar, imageWidth, controllerHorizontalSpace, videoPosition, videoDuration, width)
        imageView.translationX = xTranslation
        titleView.translationX = xTranslation
        subtitleView.translationX = xTranslation

        TimeshiftUtil.getProgramAtPosition(programList, videoPosition, videoDuration, null, serverDelay)?.let {
            alpha = 1F
            updateUI(it)
        } ?: run {
            // Alpha is used instead of visibility, so a position between programs makes the view
            // transparent without undoing the visibility state set above.
            alpha = 0F
        }
    }

    private fun updateUI(targetProgram: BroadcastTime) {
        Picasso.get()
            .load(targetProgram.imageUrl)
            .placeholder(R.drawable.ftv_player_tile_placeholder)
            .fit()
            .centerCrop()
            .into(imageView)
        MetadataUtils.buildEpgTitles(targetProgram).let {
            titleView.text = it.title
            subtitleView.text = it.subtitle
        }
    }
}
