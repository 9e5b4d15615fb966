/*
 * Reports whether an activity is in picture-in-picture mode, answering false on Android versions
 * before O.
 */
package fr.telrobex.player.util.extensions

import android.app.Activity
import android.os.Build

fun Activity.isInPictureInPictureModeCompat(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this.isInPictureInPictureMode
    } else {
        null
    } ?: false
}
