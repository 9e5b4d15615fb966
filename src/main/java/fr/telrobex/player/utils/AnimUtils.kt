package fr.telrobex.player.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import fr.telrobex.player.util.InternalApi

/**
 * Utility class containing animation functions.
 *
 * NOTE: this class is subject to changes in future releases.
 * Any usage of this class may potentially cause the user's application to crash.
 */
@InternalApi
object AnimUtils {

    /**
     * A duration of ANIMATION_NONE makes fadeOut and fadeOutWithYTranslation hide the view at once
     * instead of animating.
     */
    const val ANIMATION_NONE = 0L
    const val ANIMATION_EXTRA_SHORT = 100L
    const val ANIMATION_SHORT = 200L
    const val ANIMATION_LONG = 1000L

    fun fadeOut(
        view: View?,
        animationDuration: Long = ANIMATION_SHORT,
        onAnimationEnd: () -> Unit = {}
    ) {
        if (view == null) return
        // Only a visible view is faded. An INVISIBLE or GONE view is left as is and onAnimationEnd
        // is never called.
        if (view.visibility == View.VISIBLE) {
            // Alpha is reset so the fade always starts fully opaque, even if an earlier animation
            // left it partway.
            view.alpha = 1f
            if (animationDuration != ANIMATION_NONE) {
                view.animate().alpha(0f)
                    .setDuration(animationDuration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onAnimationEnd()
                            view.visibility = View.INVISIBLE
                        }
                    })
            } else {
                // This path hides the view without invoking onAnimationEnd.
                view.visibility = View.INVISIBLE
            }
        }
    }

    private fun fadeIn(view: View, animationDuration: Long = ANIMATION_SHORT) {
        // A view that is already visible is left alone, so a running fade-out is not reversed
        // here. fadeInOrCancel handles that case.
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            // Clearing the listener stops an earlier fadeOut end callback, still attached to this
            // animator, from hiding the view when the fade-in ends.
            view.animate().alpha(1f)
                .setDuration(animationDuration)
                .setListener(null)
        }
    }

    /**
     * @param yOffset do nothing it [yOffset] equals 0
     *                by default if you don't pass an [initialY] we will take the current [View.getY] of your View
     * @param initialY the initial Y position of your animated View
     * @param onAnimationEnd lambda that will be exec at the end of the animation
     */
    private fun fadeOutWithYTranslation(
        view: View,
        animationDuration: Long = ANIMATION_SHORT,
        yOffset: Float = 0f,
        initialY: Float? = null,
        onAnimationEnd: () -> Unit = {},
    ) = view.takeIf { it.visibility == View.VISIBLE }?.apply {
        alpha = 1f
        if (animationDuration != ANIMATION_NONE) {
            // The target is a y value. With initialY 100 and yOffset 20 it animates
            // y to 120.
            animate().alpha(0f)
                .y((initialY ?: this.y) + yOffset)
                .setDuration(animationDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator) {
                        onAnimationEnd()
                        visibility = View.INVISIBLE
                        // The starting Y is restored so the next fade-in begins there; this is
                        // skipped when initialY is null.
                        initialY?.also { this@apply.y = it }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        visibility = View.INVISIBLE
                        initialY?.also { this@apply.y = it }
                    }
                })
        } else {
            visibility = View.INVISIBLE
        }
    }

    /**
     * @param yOffset do nothing it [yOffset] equals 0
     *                the view is not animated when it is already visible at the [initialY] position
     *                if the [initialY] equals null the current [View.getY] of your View is used
     * @param initialY the initial Y position of your animated View
     * @param onAnimationCancelOrEnd lambda that will be exec at the end or cancel of the animation
     */
    private fun fadeInWithYTranslation(
        view: View,
        animationDuration: Long = ANIMATION_SHORT,
        yOffset: Float = 0f,
        initialY: Float? = null,
        onAnimationCancelOrEnd: () -> Unit = {},
    ) {
        // Skipped only when the view is visible and exactly at initialY. With initialY null a
        // visible view is never skipped and restarts from alpha 0.
        view.takeUnless { it.visibility == View.VISIBLE && it.y == initialY }?.apply {
            visibility = View.VISIBLE
            alpha = 0f
            // The view is moved yOffset away, and the target is computed from the shifted y. With
            // initialY 100 and yOffset 20, y becomes 120 and then animates to 100.
            y = (initialY ?: y) + yOffset
            animate().alpha(1f)
                .y(y - yOffset)
                .setDuration(animationDuration).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animator: Animator) {
                        super.onAnimationCancel(animator)
                        // On cancel the view is made opaque and snapped back to initialY, so it is
                        // not left half-faded or offset.
                        alpha = 1f
                        initialY?.also { this@apply.y = it }
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        super.onAnimationEnd(animator)
                        onAnimationCancelOrEnd()
                    }
                })
        }
    }

    /**
     * @param yOffset do nothing it [yOffset] equals 0
     *                the view is not animated when it is already visible at the [initialY] position
     *                if the [initialY] equals null the current [View.getY] of your View is used
     * @param initialY the initial Y position of your animated View
     * @param onAnimationCancelOrEnd lambda that will be exec at the end or cancel of the animation
     */
    fun cancelAndFadeInWithYTranslation(
        view: View,
        animationDuration: Long = ANIMATION_SHORT,
        yOffset: Float = 0f,
        initialY: Float? = null,
        onAnimationCancelOrEnd: () -> Unit = {},
    ) {
        view.animate().apply {
            // Any running animation is stopped first. The listener is cleared so no earlier
            // callback stays attached when the fade-in is skipped.
            cancel()
            setListener(null)
        }
        fadeInWithYTranslation(view, animationDuration, yOffset, initialY, onAnimationCancelOrEnd)
    }

    /**
     * Fades out this [view] with translation after cancelling any ongoing animation.
     *
     * @param animationDuration The duration of the fade-out animation. Default is [ANIMATION_SHORT].
     * @param yOffset The amount to translate the view Y position.
     * @param initialY The initial Y position of the view, if null, the current Y position is used.
     */
    fun cancelAndFadeOutWithYTranslation(
        view: View,
        animationDuration: Long = ANIMATION_SHORT,
        yOffset: Float = 0f,
        initialY: Float? = null,
    ) {
        view.animate().also {
            it.cancel()
            it.setListener(null)
        }
        // There is no end callback here; the fade-out runs with an empty lambda.
        fadeOutWithYTranslation(view, animationDuration, yOffset, initialY)
    }

    fun fadeInOrCancel(view: View?, animationDuration: Long = ANIMATION_SHORT) {
        if (view == null) return
        if (view.visibility != View.VISIBLE) {
            fadeIn(view, animationDuration)
        } else {
            // The listener is cleared before cancel so a running fadeOut cannot hide the view from
            // its end callback. The view is then shown fully opaque.
            view.animate().setListener(null).cancel()
            view.alpha = 1f
        }
    }
}
