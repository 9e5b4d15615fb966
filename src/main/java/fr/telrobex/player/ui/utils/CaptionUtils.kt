package fr.telrobex.player.ui.utils

import android.content.Context
import android.view.accessibility.CaptioningManager
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import fr.telrobex.player.util.InternalApi

/**
 * Subtitles drawn in the style and size chosen in the system caption settings.
 */
@InternalApi
object CaptionUtils {

    fun configureSubtitleView(context: Context, subtitleView: SubtitleView) {
        val captioningManager = context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager
        if (captioningManager?.isEnabled == true) {
            subtitleView.setStyle(CaptionStyleCompat.createFromCaptionStyle(captioningManager.userStyle))
            subtitleView.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * captioningManager.fontScale)
        } else {
            subtitleView.setStyle(CaptionStyleCompat.DEFAULT)
            subtitleView.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION)
        }
    }
}
