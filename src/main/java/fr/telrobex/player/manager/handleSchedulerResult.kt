/*
 * Applies a scheduler result: it always reports the result first, then on success loads the media
 * and starts video or audio playback, and on error moves the player into the error state.
 */
package fr.telrobex.player.manager

import fr.telrobex.player.core.init.AbstractFtvMedia
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.scheduler.Scheduler
import fr.telrobex.player.core.state.FtvPlayerState

internal suspend fun handleSchedulerResult(manager: FtvPlayerManager, result: Scheduler.Result) {
    manager.eventsManager.onSchedulerDone(result.media)
    if (result is Scheduler.Result.Success) {
        // The safe cast sets ftvMedia to null when the media is not an AbstractFtvMedia.
        val media = result.media as? AbstractFtvMedia
        manager.ftvMedia = media
        manager.goToState(FtvPlayerState.LOADED)
        if (result.media is FtvMedia.FtvVideo) {
            manager.playPrerollOrVideo()
            // The deadline is stored before the job is launched, so the value is already in place
            // when launchTokenAlmostExpiredJob runs.
            manager.tokenAlmostExpiredTimestamp = System.currentTimeMillis() + 21_000_000L // 350 minutes
            manager.launchTokenAlmostExpiredJob()
        } else {
            manager.playAudio()
        }

    } else if (result is Scheduler.Result.Error) {
        val exception = result.exception
        manager.goToStateError(exception)
    }
}
