/*
 * Draws one preview frame cut from a sprite sheet bitmap, framed by a border drawable, with a text
 * label on a background cartouche centred on the frame's bottom edge. Callers hand the bitmap,
 * source rectangle, horizontal centre and label to draw(), which clamps the centre, stores the
 * values and invalidates; onDraw then paints image and border first and the cartouche and text on
 * top. Sizes, the cartouche drawable and the text paint are loaded from resources by
 * updateDimensions, which runs from init and can be called again to reload them.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.ui.R

import kotlin.math.max
import kotlin.math.min

class SpriteSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IFtvControllerItemView {

    private val paint = Paint()
    private var spriteWidthPx = 0
    private var spriteHeightPx = 0
    private var cartoucheWidth = 0
    private var cartoucheHeight = 0
    private var bottomPadding = 0
    private var borderWidth = 0
    private var bitmap: Bitmap? = null
    private var sourceRect: Rect? = null
    private val destRect = Rect()
    private var borderRect: Rect = Rect()
    private val borderDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ftv_player_spritesheet_background)
    private var positionDrawable: Drawable? = null
    private var xPos: Int = 0
    private var label: String? = null

    init {
        updateDimensions()
    }

    /**
     * The width is whatever the parent offers, and the height covers the frame plus the lower half
     * of the cartouche, which hangs below the frame's bottom edge, plus the bottom padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            spriteHeightPx + cartoucheHeight / 2 + bottomPadding
        )
    }

    /**
     * The clamp keeps the frame within the view: with a 200 px frame in a 1000 px view, an
     * xPosition of 50 becomes 100 and 980 becomes 900. The border rectangle is the frame grown by
     * borderWidth on every side.
     */
    fun draw(bitmap: Bitmap?, sourceRect: Rect, xPosition: Int, label: String) {
        // Keep the whole sprite inside the view horizontally
        val position = min(max(xPosition, spriteWidthPx / 2), width - spriteWidthPx / 2)
        this.xPos = position
        this.bitmap = bitmap
        this.sourceRect = sourceRect
        this.label = label
        destRect.set(position - spriteWidthPx / 2, 0, position + spriteWidthPx / 2, spriteHeightPx)
        borderRect.set(destRect.left - borderWidth, destRect.top - borderWidth, destRect.right + borderWidth, destRect.bottom + borderWidth)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawImage(canvas)
        drawPosition(canvas)
    }

    /**
     * Nothing is drawn, not even the border, until a non-null bitmap has been passed to draw(); a
     * null sourceRect makes Canvas draw the whole bitmap. The border is drawn after the bitmap so
     * it sits over the image's edges.
     */
    private fun drawImage(canvas: Canvas) {
        bitmap?.let { bitmap ->
            destRect.set(xPos - spriteWidthPx / 2, 0, xPos + spriteWidthPx / 2, spriteHeightPx)
            canvas.drawBitmap(bitmap, sourceRect, destRect, null)
            borderDrawable?.setBounds(borderRect)
            borderDrawable?.draw(canvas)
        }
    }

    /**
     * The cartouche is centred on xPos and on the frame's bottom edge. Because ascent() is
     * negative, the baseline lands half the ascent below that edge, which roughly centres the
     * glyphs on it, and CENTER alignment centres the text on xPos.
     */
    private fun drawPosition(canvas: Canvas) {
        positionDrawable?.setBounds(xPos - cartoucheWidth / 2, spriteHeightPx - cartoucheHeight / 2, xPos + cartoucheWidth / 2, spriteHeightPx + cartoucheHeight / 2)
        positionDrawable?.draw(canvas)
        label?.let { label ->
            canvas.drawText(label, xPos.toFloat(), spriteHeightPx - paint.ascent() / 2, paint)
        }
    }

    /**
     * The new values are used by the next measure, draw() call or onDraw; this method itself
     * neither requests layout nor invalidates.
     */
    override fun updateDimensions() {
        spriteWidthPx = getDimen(R.dimen.ftv_player_live_preview_image_width)
        spriteHeightPx = getDimen(R.dimen.ftv_player_live_preview_image_height)
        cartoucheHeight = getDimen(R.dimen.ftv_player_spritesheet_position_bg_height)
        cartoucheWidth = getDimen(R.dimen.ftv_player_spritesheet_position_bg_width)
        bottomPadding = getDimen(R.dimen.ftv_player_spritesheet_padding_bottom)
        borderWidth = getDimen(R.dimen.ftv_player_live_preview_border_width)
        positionDrawable = ContextCompat.getDrawable(context, R.drawable.ftv_player_spritesheet_position_background)
        paint.apply {
            textSize = getDimen(R.dimen.ftv_player_spritesheet_position_text).toFloat()
            color = Color.BLACK
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.font_ftv_brown_bold)
        }
    }
}
