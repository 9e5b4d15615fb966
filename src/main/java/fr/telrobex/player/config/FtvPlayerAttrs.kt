/*
 * Holds a player view's options. Defaults come from the companion constants, and the init block
 * overrides autoStart and useTextureView from XML attributes when present. The other fields are
 * set in code afterwards. shouldAutoStart combines the XML autoStart with an internal force flag,
 * and the nested Ratio enum maps integer codes to aspect ratios.
 */
package fr.telrobex.player.config

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import fr.telrobex.player.R

class FtvPlayerAttrs internal constructor(context: Context, attrs: AttributeSet?) {

    // General attributes
    var mute = MUTE_DEFAULT_VALUE
    /**
     * If the view is cast on resume (e.g. an upper alert dialog), it can immediately play again.
     * Otherwise, you need to call [FtvPlayer.play] to do it.
     */
    var autoPlayOnResume = AUTO_PLAY_ON_RESUME_DEFAULT_VALUE
    var useTextureView = USE_TEXTURE_VIEW_DEFAULT_VALUE
    var playerBackground: Drawable? = null
    var overrideEstatSerialVod: String? = null
    var overrideEstatSerialLive: String? = null
    var eStatLevel5: String? = null
    var accessibilityEnabled = true
    var thumbnailsEnabled = true
    /**
     * True when either flag is set, so forceAutoStart overrides an XML autoStart of false.
     */
    fun shouldAutoStart(): Boolean = forceAutoStart || autoStart

    var autoStart = AUTOSTART_DEFAULT_VALUE // Will use autoStart boolean from xml
    internal var forceAutoStart = FORCE_AUTO_START_DEFAULT_VALUE // Will force autoStart

    /**
     * Each entry pairs an integer code with a width-over-height float. RATIO_NONE uses the square
     * value 1.
     */
    enum class Ratio(var value: Int, var ratio: Float) {
        RATIO_NONE(0, Constants.RATIO_SQUARE_VALUE),
        RATIO_16_9(1, Constants.RATIO_16_9_VALUE),
        RATIO_4_3(2, Constants.RATIO_4_3_VALUE),
        RATIO_9_16(3, Constants.RATIO_9_16_VALUE);

        companion object {
            /**
             * Searches the codes in order and falls back to 16:9 for unknown codes, e.g. 2 gives
             * RATIO_4_3 and 9 gives RATIO_16_9.
             */
            fun parseValue(value: Int): Ratio {
                for (ratio in values()) {
                    if (ratio.value == value) {
                        return ratio
                    }
                }
                return RATIO_16_9
            }
        }

        private object Constants {
            const val RATIO_16_9_VALUE = 16f / 9f
            const val RATIO_4_3_VALUE = 4f / 3f
            const val RATIO_9_16_VALUE = 9f / 16f
            const val RATIO_SQUARE_VALUE = 1f
        }
    }

    init {
        // With null attrs, every field keeps its default.
        if (attrs != null) {
            val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FtvPlayerFrameLayout)
            try {
                autoStart = array.getBoolean(R.styleable.FtvPlayerFrameLayout_autoStart, AUTOSTART_DEFAULT_VALUE)
                useTextureView = array.getBoolean(R.styleable.FtvPlayerFrameLayout_useTextureView, USE_TEXTURE_VIEW_DEFAULT_VALUE)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                array.recycle()
            }
        }
    }

    companion object {
        // General default values
        private const val MUTE_DEFAULT_VALUE = false
        private const val USE_TEXTURE_VIEW_DEFAULT_VALUE = false
        private const val AUTO_PLAY_ON_RESUME_DEFAULT_VALUE = false
        private const val AUTOSTART_DEFAULT_VALUE = false
        private const val FORCE_AUTO_START_DEFAULT_VALUE = false
    }
}
