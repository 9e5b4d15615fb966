/*
 * Hosts an FtvPlayer in a frame layout: construction creates the player, links this view to it and
 * applies XML texture-view and auto-start settings; detaching from the window releases it.
 */
package fr.telrobex.player

import android.content.Context
import android.util.AttributeSet
import fr.telrobex.player.config.FtvPlayerAttrs

open class FtvPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FtvPlayerFrameLayout(context, attrs, defStyleAttr) {

    init {
        init(context, attrs)
    }

    /**
     * Subclasses may override this to supply another FtvPlayer; it is called from the init block
     * during construction.
     */
    protected open fun instantiateFtvPlayer(): FtvPlayer {
        return FtvPlayerImpl(context)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        player = instantiateFtvPlayer()
        player?.setPlayerView(this)
        val attributes = FtvPlayerAttrs(context, attrs)
        player?.setUseTextureView(attributes.useTextureView)
        player?.attributes?.autoStart = attributes.autoStart
    }

    override fun onDetachedFromWindow() {
        player?.release()
        super.onDetachedFromWindow()
    }
}
