/*
 * Models the player lifecycle as a closed set of states: six singleton objects compared by
 * identity, plus ENDED, a new instance per stop that carries its StopCause. The is* helpers test
 * the current state without a when block.
 */
package fr.telrobex.player.core.state

import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class FtvPlayerState {
    object CREATED : FtvPlayerState()
    object READY : FtvPlayerState()
    object LOADING : FtvPlayerState()
    object LOADED : FtvPlayerState()
    object PLAYING : FtvPlayerState()
    object ERROR : FtvPlayerState()
    class ENDED(val cause: StopCause) : FtvPlayerState()

    fun isCreated(): Boolean = this == CREATED
    fun isReady(): Boolean = this == READY
    fun isLoading(): Boolean = this == LOADING
    fun isLoaded(): Boolean = this == LOADED
    fun isPlaying(): Boolean = this == PLAYING
    /**
     * Tested by type rather than equality because every ENDED instance is distinct.
     */
    fun isEnded(): Boolean = this is ENDED
    fun isError(): Boolean = this == ERROR
}
