/*
 * Draws a looping loading indicator of six dots and keeps the view at a fixed width-to-height
 * ratio. The layout is inflated in init, so the lazily found dots and the lazily built animator
 * set resolve only after the dots exist. Each dot fades in and out on the same 800 ms cycle,
 * offset in time from the previous dot. The animation starts when the view is attached to a
 * window; on detach it is cancelled and every dot is hidden again.
 */
package fr.telrobex.player.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintLayout
import fr.telrobex.player.ui.R

class FtvLoaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private const val ALPHA_0 = 0f
        private const val ALPHA_1 = 1f
        /**
         * Width equals height times this value, so a height of 100 px gives a width of 88 px.
         */
        private const val RATIO = 0.8805461f
        private const val ANIMATION_DURATION_800 = 800L
    }

    /**
     * Built on first attach, which comes after init has inflated the dots it animates.
     */
    private val animatorSet: AnimatorSet by lazy { initAnimatorSet() }

    // Fast rise over the first quarter of the cycle, then a slower fade out
    private val interpolator = Interpolator { input -> if (input < 0.25f) input * 4 else (1 - input) / 0.75f }

    private val dot1 by lazy { findViewById<View>(R.id.ftv_player_loader_dot1) }
    private val dot2 by lazy { findViewById<View>(R.id.ftv_player_loader_dot2) }
    private val dot3 by lazy { findViewById<View>(R.id.ftv_player_loader_dot3) }
    private val dot4 by lazy { findViewById<View>(R.id.ftv_player_loader_dot4) }
    private val dot5 by lazy { findViewById<View>(R.id.ftv_player_loader_dot5) }
    private val dot6 by lazy { findViewById<View>(R.id.ftv_player_loader_dot6) }

    init {
        LayoutInflater.from(context).inflate(R.layout.ftv_loader_view, this)
    }

    private fun initAnimatorSet(): AnimatorSet {
        // Each animator runs the dot's alpha from 0 to 1 over one 800 ms cycle; the set's
        // interpolator turns this into a rise and fall within the cycle.
        val alpha1 = ObjectAnimator.ofFloat(dot1, View.ALPHA, ALPHA_0, ALPHA_1).setDuration(ANIMATION_DURATION_800)
        val alpha2 = ObjectAnimator.ofFloat(dot2, View.ALPHA, ALPHA_0, ALPHA_1).setDuration(ANIMATION_DURATION_800)
        val alpha3 = ObjectAnimator.ofFloat(dot3, View.ALPHA, ALPHA_0, ALPHA_1).setDuration(ANIMATION_DURATION_800)
        val alpha4 = ObjectAnimator.ofFloat(dot4, View.ALPHA, ALPHA_0, ALPHA_1).setDuration(ANIMATION_DURATION_800)
        val alpha5 = ObjectAnimator.ofFloat(dot5, View.ALPHA, ALPHA_0, ALPHA_1).setDuration(ANIMATION_DURATION_800)
        val alpha6 = ObjectAnimator.ofFloat(dot6, View.ALPHA, ALPHA_0, ALPHA_1).setDuration(ANIMATION_DURATION_800)

        // Delays step by about 800 / 6 ms, so the six dots peak one after another across a cycle.
        // A start delay applies only before the first run, and all repeats share one duration, so
        // the offsets are kept on every loop.
        alpha1.startDelay = 0
        alpha2.startDelay = 133
        alpha3.startDelay = 266
        alpha4.startDelay = 400
        alpha5.startDelay = 533
        alpha6.startDelay = 666

        alpha1.repeatCount = ValueAnimator.INFINITE
        alpha2.repeatCount = ValueAnimator.INFINITE
        alpha3.repeatCount = ValueAnimator.INFINITE
        alpha4.repeatCount = ValueAnimator.INFINITE
        alpha5.repeatCount = ValueAnimator.INFINITE
        alpha6.repeatCount = ValueAnimator.INFINITE

        val animatorSet = AnimatorSet()
        with(animatorSet) {
            play(alpha1).with(alpha2).with(alpha3).with(alpha4).with(alpha5).with(alpha6)
            // Each child animator gets this interpolator, so alpha is 0.4 at input 0.1, peaks at 1
            // at 0.25, is about 0.67 at 0.5 and is back at 0 at the end of the cycle.
            interpolator = this@FtvLoaderView.interpolator
        }
        return animatorSet
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // An exact height wins over an exact width; with neither, the normal ConstraintLayout
        // measure is used.
        if (heightMode == MeasureSpec.EXACTLY) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            setRatioDimensions((height * RATIO).toInt(), height)
        } else if (widthMode == MeasureSpec.EXACTLY) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // A width of 88 px gives 88 / 0.8805461 ≈ 99.94, truncated to a height of 99 px.
            setRatioDimensions(width, (width / RATIO).toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun setRatioDimensions(width: Int, height: Int) {
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animatorSet.start()
    }

    override fun onDetachedFromWindow() {
        // Cancel leaves each dot at whatever alpha it had reached, so all are reset to hidden
        // before the next attach restarts the cycle.
        animatorSet.cancel()
        dot1.alpha = ALPHA_0
        dot2.alpha = ALPHA_0
        dot3.alpha = ALPHA_0
        dot4.alpha = ALPHA_0
        dot5.alpha = ALPHA_0
        dot6.alpha = ALPHA_0
        super.onDetachedFromWindow()
    }

}
