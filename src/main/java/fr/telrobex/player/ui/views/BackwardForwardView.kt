/*
 * Draws a seek button that, when animate is called, plays a short effect: it tilts its icon, fades
 * out the fixed "10" label, and slides in a jump text such as "+30" or "-20". An ObjectAnimator
 * drives the progress property from 0 to 940 over 940 ms, so progress is roughly the elapsed
 * milliseconds. Each progress change redraws the view, and onDraw turns progress into a rotation,
 * alphas and a text offset. When the animation ends, progress returns to 0, which restores the
 * resting look. The gesture scale depends on a resource flag that onConfigurationChanged reads
 * again.
 */
package fr.telrobex.player.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.res.ResourcesCompat

import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.ui.R

class BackwardForwardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {
    companion object {
        private const val BUTTON_TEXT = "10"
        private const val JUMP_SEC = 10
        private const val PLUS_SIGN = "+"
        private const val ANIMATION_DURATION = 940

        private const val TRANSLATION_START_VALUE = 90
        private const val HEXA_255 = 255
        private const val ROTATION_ANIM_ANGLE = 45F
        private const val ROTATION_DURATION = 160L
        private const val ALPHA_ANIM_DURATION = 240L
        private const val INITIAL_SCALE = 1f
        private const val SCALE_DURING_ANIM = 1.5f
    }


    /**
     * Sign of the tilt: true rotates by +45 degrees, false by -45 degrees.
     */
    var clockwise = true
    private var text: String? = null
    // Animated by the ObjectAnimator through its "progress" property
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * True when animate was called while a previous run was still going; the jump text is then
     * drawn fully shown instead of being faded in again.
     */
    private var running = false

    private val paint: Paint = Paint().apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        flags = Paint.ANTI_ALIAS_FLAG
        textSize = getDimen(R.dimen.ftv_player_backward_forward_text).toFloat()
        typeface = ResourcesCompat.getFont(context, R.font.font_ftv_brown_bold)
    }
    /**
     * Reused buffer: it first holds the clip bounds, then the text bounds, inside calcTextY.
     */
    private val rect = Rect()
    /**
     * -1 means the baseline is not computed yet.
     */
    private var textY = -1F
    private var isLandscapePhone = context.resources.getBoolean(R.bool.ftv_player_backward_outside_should_scale)

    /**
     * The end value equals the duration, so progress counts milliseconds, and the 160 and 240 ms
     * thresholds below compare directly against it.
     */
    private val animator = ObjectAnimator.ofInt(this, "progress", 0, ANIMATION_DURATION).apply {
        duration = ANIMATION_DURATION.toLong()
    }

    // Computes once the baseline that vertically centers the button text
    private fun calcTextY(canvas: Canvas?, paint: Paint) {
        // Runs once, so a later change of size or text size does not move the label.
        if (textY > -1) return

        canvas?.getClipBounds(rect)
        val textRectH = rect.height()

        // The end index 2 is the length of "10". Example: clip height 100 and text bounds 30 high
        // with bottom 0 give textY = 50 + 15 - 0 = 65.
        paint.getTextBounds(BUTTON_TEXT, 0, 2, rect)
        textY = textRectH / 2F + rect.height() / 2F - rect.bottom
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // The rotation is applied only around super.onDraw, so the icon tilts while the texts stay
        // upright.
        canvas.rotate(getRotationValue(progress), measuredWidth / 2f, measuredHeight / 2f)
        super.onDraw(canvas)
        canvas.restore()

        // The "10" fades from 255 to 0 over the first 240 ms and stays hidden until onAnimationEnd
        // resets progress.
        paint.alpha = if (running) 0 else getValue(progress, HEXA_255, 0)
        calcTextY(canvas, paint)
        canvas.drawText(BUTTON_TEXT, width / 2f, textY, paint)

        text?.let {
            paint.alpha = if (running) HEXA_255 else getValue(progress, 0, HEXA_255)
            // The jump text's baseline moves from y = 90 to y = 0 while it fades in over the same
            // 240 ms.
            canvas.drawText(it, measuredWidth / 2f, if (running) 0f else getValue(progress, TRANSLATION_START_VALUE, 0).toFloat(), paint)
        }
    }

    fun animate(count: Int, fromGesture: Boolean = false) {
        if (shouldScaleDuringAnim(fromGesture)) {
            scaleX = SCALE_DURING_ANIM
            scaleY = SCALE_DURING_ANIM
        }

        text = getCountText(count)

        // Must be read before start(), so it tells whether a run was already in progress.
        running = animator.isRunning
        animator.apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    running = false
                    progress = 0

                    // The scale is restored only if it was enlarged; the same condition is checked
                    // again with the current flag.
                    if (shouldScaleDuringAnim(fromGesture)) {
                        scaleX = INITIAL_SCALE
                        scaleY = INITIAL_SCALE
                    }
                }
            })
            start()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // The flag is a resource that may differ per configuration, so it is reloaded here.
        isLandscapePhone = context.resources.getBoolean(R.bool.ftv_player_backward_outside_should_scale)
    }

    /**
     * The count is multiplied by 10 seconds: -2 gives "-20", 3 gives "+30", and 0 gives "+0".
     */
    private fun getCountText(count: Int) = if (count < 0) (count * JUMP_SEC).toString() else PLUS_SIGN + (count * JUMP_SEC)

    /**
     * Linear tilt over the first 160 ms, then a snap back to 0. Example: progress 80, clockwise
     * gives 45 * 80 / 160 = 22.5 degrees.
     */
    private fun getRotationValue(progress: Int) = if (progress > ROTATION_DURATION) {
        0f
    } else {
        ROTATION_ANIM_ANGLE * progress * (if (clockwise) 1 else -1) / ROTATION_DURATION
    }

    private fun getValue(progress: Int, startValue: Int, endValue: Int) =
            if (progress > ALPHA_ANIM_DURATION) {
                endValue
            } else {
                // Integer interpolation truncates toward zero. Example: progress 120 from 255 to 0
                // gives 255 + (-30600 / 240) = 255 - 127 = 128.
                startValue + ((endValue - startValue) * progress) / ALPHA_ANIM_DURATION.toInt()
            }

    private fun shouldScaleDuringAnim(fromGesture : Boolean) = fromGesture && isLandscapePhone
}
