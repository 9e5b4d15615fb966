package fr.telrobex.player.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.DeviceUtil

/**
 * Fonts and colours of the controller's texts.
 */
internal fun createFontRegular(context: Context): Typeface? = ResourcesCompat.getFont(context, R.font.font_ftv_brown_regular)

internal fun createFontBold(context: Context): Typeface? = ResourcesCompat.getFont(context, R.font.font_ftv_brown_bold)

internal fun createColorText(context: Context): Int = ContextCompat.getColor(context, R.color.ftv_player_accessibility_text)

/**
 * The text colour at half opacity.
 */
internal fun createColorTextDisable(context: Context): Int {
    val color = createColorText(context)
    return Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color))
}

internal fun Context.isTabletDevice(): Boolean = DeviceUtil.isTabletDevice(this)

/**
 * Text colour of the time-shifted label, drawn on its dark background.
 */
internal fun Context.getLabelColor(): Int = ContextCompat.getColor(this, R.color.ftv_player_accessibility_text)

/**
 * Text colour of the live label, drawn on its red background.
 */
internal fun Context.getLiveColor(): Int = ContextCompat.getColor(this, R.color.ftv_player_accessibility_text)
