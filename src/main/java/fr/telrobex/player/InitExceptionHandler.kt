/*
 * Coroutine exception handler that logs each uncaught exception under the player's log tag and
 * does nothing else with it.
 */
package fr.telrobex.player

import fr.telrobex.player.util.logger.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class InitExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(FtvPlayer.LOG_TAG, "CoroutineExceptionHandler: $exception")
    }
}
