package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import fr.telrobex.player.ui.R
import fr.telrobex.player.utils.AnimUtils
import fr.telrobex.player.webservice.model.gateway.SkipSection

/**
 * The button that skips a section of the video (intro, recap) or goes to the next video. It shows
 * the label of its type; SkipSectionManager decides when it appears.
 */
class SkipSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var skipSection: SkipSection? = null

    var type: SkipSectionType? = null
        set(value) {
            field = value
            text = value?.let { context.getString(it.label) }
            contentDescription = text
        }

    var firstImpressionInProgress = false
    var firstImpressionCompleted = false

    /**
     * True while the view is on screen.
     */
    val alreadyShown: Boolean
        get() = visibility == VISIBLE

    init {
        setTextColor(context.getColor(R.color.ftv_player_accessibility_text))
        setBackgroundResource(R.drawable.ftv_player_label_background)
        isClickable = true
        isFocusable = true
    }

    fun cancelAndFadeInWithYTranslation(
        animationDuration: Long,
        yOffset: Float,
        initialY: Float?,
        doOnEnd: () -> Unit = {}
    ) {
        AnimUtils.cancelAndFadeInWithYTranslation(this, animationDuration, yOffset, initialY, doOnEnd)
    }

    fun cancelAndFadeOutWithYTranslation(animationDuration: Long, yOffset: Float, initialY: Float?) {
        AnimUtils.cancelAndFadeOutWithYTranslation(this, animationDuration, yOffset, initialY)
    }
}
