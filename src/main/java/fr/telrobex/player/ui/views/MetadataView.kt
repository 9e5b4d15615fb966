/*
 * Shows a title, an optional subtitle and, for live videos only, an icon for the current media,
 * and reports whether there is anything worth showing. shouldShow is the entry point: it asks
 * MetadataUtils for the titles and pushes them into the text views and the image view, so calling
 * it also updates the views. The child views come from an inflated layout and are looked up lazily
 * on first use. Accessibility text is built from whatever the title and subtitle views hold at
 * that moment, with prefixContentDescription in front.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.picasso.Picasso

import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.extensions.isVisible
import fr.telrobex.player.utils.MetadataUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime

class MetadataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val imageView by lazy { findViewById<ImageView>(fr.telrobex.player.ui.R.id.ftv_player_metadata_image) }
    private val titleView by lazy { findViewById<TextView>(fr.telrobex.player.ui.R.id.ftv_player_metadata_title) }
    private val subtitleView by lazy { findViewById<TextView>(fr.telrobex.player.ui.R.id.ftv_player_metadata_subtitle) }
    /**
     * Goes in front of the spoken text. When it is left empty, the description starts with a
     * space.
     */
    internal var prefixContentDescription: String = ""

    init {
        // In a layout editor preview nothing is inflated, so the lazy view lookups would find
        // nothing there.
        if (!isInEditMode)
            LayoutInflater.from(context).inflate(fr.telrobex.player.ui.R.layout.ftv_player_metadata_view, this)
    }

    internal fun shouldShow(
        video: FtvMedia.FtvVideo?,
        currentBroadcastTime: BroadcastTime?,
        liveMetadataListener: LiveMetadataListener?
    ): Boolean {
        // A null video returns false and leaves the views exactly as the previous call set them.
        if (video == null)
            return false
        val metadataTitleHandler = MetadataUtils.getTitles(video, currentBroadcastTime, liveMetadataListener)
        // If getTitles returns null, both arguments are null and updateTitles sets the title text
        // to null and hides the subtitle.
        updateTitles(metadataTitleHandler?.title, metadataTitleHandler?.subtitle)
        updateImage(
            video,
            liveMetadataListener,
            metadataTitleHandler?.isNotEmpty() == true // hide metadata image if no title
        )

        return metadataTitleHandler?.isNotEmpty() == true
    }

    private fun updateImage(
        video: FtvMedia.FtvVideo,
        liveMetadataListener: LiveMetadataListener?,
        hasTitles: Boolean
    ) {
        if (shouldDisplayImageView(video.isLive, hasTitles)) {
            imageView.visibility = VISIBLE
            // A resource id of 0 counts as no icon. A resource icon wins over a URL, and each
            // return skips the hiding below.
            liveMetadataListener?.icon?.resId?.takeIf { it != 0 }?.let {
                imageView.setImageResource(it)
                return
            }
            liveMetadataListener?.icon?.url?.takeIf { it.isNotEmpty() }?.let {
                Picasso.get().load(it).fit().centerInside().into(imageView)
                return
            }
        }
        // no usable icon, or image not wanted
        imageView.visibility = GONE
    }

    private fun updateTitles(title: String?, subTitle: String?) {
        // For example, ("A", "") shows "A" and hides the subtitle, ("", "B") shows "B" in the
        // title view, and ("A", "B") shows both.
        if (title.isNullOrEmpty() || subTitle.isNullOrEmpty()) {
            titleView.text = if (title?.isNotEmpty() == true) {
                title
            } else {
                subTitle
            }
            subtitleView.visibility = GONE
            subtitleView.text = ""
        } else {
            titleView.text = title
            subtitleView.visibility = VISIBLE
            subtitleView.text = subTitle
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The subtitle view's text is added even when it is empty, so a title with no subtitle
        // leaves a trailing space.
        val textToDescribe = if (!titleView.text.isNullOrEmpty()) {
            "${titleView.text} ${subtitleView.text}"
        } else {
            ""
        }
        info?.text = "$prefixContentDescription $textToDescribe"
    }

    /**
     * The result is true only if isVisible passes for both this view and the image view.
     */
    internal fun isImageVisible(): Boolean = isVisible(this) && isVisible(imageView)

    private fun shouldDisplayImageView(liveVideo: Boolean, hasTitles: Boolean): Boolean = liveVideo && hasTitles
}
