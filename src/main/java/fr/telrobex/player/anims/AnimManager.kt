/*
 * Holds two shared cubic Bezier interpolators; reverseInterpolator is customInterpolator's curve
 * reflected through (0.5, 0.5), so it plays that curve backwards.
 */
package fr.telrobex.player.anims

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

internal object AnimManager {
    val reverseInterpolator = PathInterpolatorCompat.create(1f, 0f, 0.833f, 0.833f)
    val customInterpolator = PathInterpolatorCompat.create(0.167f, 0.167f, 0f, 1f)
}
