/*
 * Gives one 20 ms buzz through the system vibrator, and does nothing when the service is missing
 * or the device cannot vibrate.
 */
package fr.telrobex.player.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import fr.telrobex.player.util.InternalApi

/**
 * A short vibration, as felt when the seekbar snaps to a program start.
 */
@InternalApi
object VibrationUtil {

    private const val VIBRATION_DURATION_MS = 20L

    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        // VibrationEffect exists only from API 26 (O), so older releases take the duration-only
        // call, whose deprecation warning is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(VIBRATION_DURATION_MS)
        }
    }
}
