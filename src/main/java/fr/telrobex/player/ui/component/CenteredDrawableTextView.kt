/*
 * Draws the text view with its content shifted down so that the top compound drawable and the text
 * above it sit centered vertically as one block.
 */
package fr.telrobex.player.ui.component

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import fr.telrobex.player.util.InternalApi

/**
 * Textview where the top compound drawable is vertically centered together with the text.
 */
@InternalApi
class CenteredDrawableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        // Index 1 of compoundDrawables is the top drawable, so views without a top drawable draw
        // unchanged.
        val drawable = compoundDrawables[1]
        drawable?.also {
            // The font's descent minus its negative ascent gives the height of one line of text;
            // only a single line is counted.
            var height = paint.descent() - paint.ascent()
            height += it.intrinsicHeight + compoundDrawablePadding
            // With a view of 200 px, a 40 px text line, a 100 px drawable and 10 px padding, the
            // block is 150 px and dY is 25; a block taller than the view gives a negative shift.
            val dY = (getHeight() - height) / 2
            canvas.translate(0f, dY)
        }

        // The canvas is translated before the default drawing runs, so both drawable and text move
        // together.
        super.onDraw(canvas)
    }
}
