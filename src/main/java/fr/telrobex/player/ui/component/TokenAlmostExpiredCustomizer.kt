/*
 * Fills an interruption screen warning that the playback token is about to expire. The video field
 * picks live or replay wording for both the message and the button. There is no secondary text,
 * and the button is always shown.
 */
package fr.telrobex.player.ui.component

import android.content.Context
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.ui.R

class TokenAlmostExpiredCustomizer(
    private val context: Context,
    override val id: Int,
) : InterruptionComponent.Customizer {

    /**
     * A null video, or one that is not live, gets the replay wording.
     */
    var video: FtvMedia.FtvVideo? = null

    override fun getMainText() = context.getString(if (video?.isLive == true) R.string.ftv_player_token_live else R.string.ftv_player_token_replay)

    override fun getMainDesc() = ""

    /**
     * The main-only variants reuse the main text and its empty description.
     */
    override fun getMainOnlyText() = mainText

    override fun getMainOnlyDesc() = mainDesc

    override fun getSecondaryText() = ""

    override fun getSecondaryDesc() = ""

    override fun getButtonText() =
        context.getString(if (video?.isLive == true) R.string.ftv_player_token_live_button else R.string.ftv_player_token_replay_button)

    override fun getButtonTextDesc() = ""

    override fun shouldShowButton() = true

    /**
     * No refresh is needed, since the text depends only on the video and not on the configuration.
     */
    override fun shouldRefreshOnConfigChanged() = false
}
