/*
 * Computes a clamped horizontal offset for a thumbnail image shown over a seek bar. On TV devices
 * the offset comes from playback progress; otherwise it comes from the x position on the seek bar.
 */
package fr.telrobex.player.util

import android.widget.SeekBar

@InternalApi
object TilesUtils {

    fun calculateXTranslation(
        xOnSeekbar: Float,
        seekBar: SeekBar,
        imageWidth: Int,
        controllerSpace: Int,
        videoPosition: Int,
        videoDuration: Int,
        layoutWidth: Int,
    ): Float {
        return if (DeviceUtil.isTVDevice(seekBar.context)) {
            calculateXTranslationTV(videoPosition, videoDuration, seekBar, imageWidth, layoutWidth)
        } else {
            calculateXTranslationMobile(xOnSeekbar, seekBar, imageWidth, controllerSpace)
        }
    }

    fun calculateXTranslationMobile(
        xOnSeekbar: Float,
        seekBar: SeekBar,
        imageWidth: Int,
        controllerSpace: Int,
    ): Float {
        val leftBound =
            seekBar.left + (seekBar.paddingLeft * 2) - controllerSpace - imageWidth / 2
        val rightBound = seekBar.right - imageWidth.toFloat() - seekBar.paddingLeft

        val leftSpace = seekBar.left.toFloat() - seekBar.paddingLeft

        val xTrans = xOnSeekbar + leftBound
        // coerceIn throws if leftSpace exceeds rightBound, which happens when the seek bar is too
        // narrow for the image plus padding.
        return xTrans.coerceIn(leftSpace, rightBound)
    }

    fun calculateXTranslationTV(
        videoPosition: Int,
        videoDuration: Int,
        seekBar: SeekBar,
        imageWidth: Int,
        layoutWidth: Int,
    ): Float {
        val leftBound = 0f
        val rightBound = layoutWidth.toFloat() - imageWidth

        val progress = videoPosition.toFloat() / videoDuration

        // Centres the image on the progress point. For example, with left 100, right 500, width 80
        // and progress 0.25, the result is 400*0.25 - 40 + 100 = 160.
        val xTrans =
            (seekBar.right - seekBar.left) * progress - (imageWidth / 2) + seekBar.left
        return xTrans.coerceIn(leftBound, rightBound)
    }
}
