/*
 * Small view and text helpers: dp-to-pixel conversion, HTML parsing, start drawables,
 * drawable-to-bitmap rendering, and text normalisation that gives accent-free and symbol-free
 * forms.
 */
package fr.telrobex.presentation.view.bottom_nav_bar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import java.text.Normalizer

/**
 * Returns the exact float.
 */
fun dpToPx(context: Context, dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

/**
 * This variant truncates: 1.5dp at density 1.5 gives 2.25, returned as 2.
 */
fun View.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/**
 * The receiver string is ignored, and only the html argument is parsed.
 */
@Suppress("UnusedReceiverParameter")
fun String.fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Puts the drawable before the text (left in left-to-right layouts).
 */
fun TextView.startDrawable(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

fun Drawable.toBitmap(): Bitmap {
    // Each side is raised to at least 1 pixel, because a drawable with no intrinsic size reports
    // -1 and createBitmap rejects sizes of zero or less.
    val bitmap = Bitmap.createBitmap(intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Setting the bounds to the full bitmap makes the drawable scale to fill it, replacing any
    // bounds it had before.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/**
 * Drops accents: "Pétion-Ville" becomes "Petion-Ville".
 */
fun removeNonSpacingMarks(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

/**
 * Turns every character that is neither a letter, a digit nor a space into a space.
 */
fun replaceSpeacialCharacter(text: String): String = text.replace(Regex("[^\\p{L}\\p{N} ]"), " ")
