/*
 * Contract for building a player's events manager and the trackers it feeds: Piano, FreeWheel,
 * eStat and NPAW. Every tracker getter is declared nullable, so an implementation may leave a
 * tracker out; only the events manager is required. Each tracker getter takes the coroutine
 * context it is given, and most of them also take the player session.
 */
package fr.telrobex.player.injection

import android.content.Context
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.tracking.estat.EStatManager
import fr.telrobex.player.tracking.freewheel.FreewheelTracker
import fr.telrobex.player.tracking.npaw.NpawPlugin
import fr.telrobex.player.tracking.piano.PianoTracker
import kotlin.coroutines.CoroutineContext

/**
 * Builds the events manager of a player and the trackers it feeds.
 */
interface FtvPlayerInjector {

    /**
     * The one result declared non-null, so callers always get an events manager.
     */
    fun getEventsManager(context: Context): EventsManager

    /**
     * Piano and eStat also take the player attributes, and eStat alone takes a listener.
     */
    fun getPianoTracker(
        context: Context,
        coroutineContext: CoroutineContext,
        playerSession: FtvPlayerSession,
        attributes: FtvPlayerAttrs
    ): PianoTracker?

    fun getFreewheelTracker(context: Context, coroutineContext: CoroutineContext): FreewheelTracker?

    fun getEstatManager(
        context: Context,
        coroutineContext: CoroutineContext,
        playerSession: FtvPlayerSession,
        attributes: FtvPlayerAttrs,
        listener: EStatManager.Listener
    ): EStatManager?

    fun getNpawPlugin(
        context: Context,
        coroutineContext: CoroutineContext,
        playerSession: FtvPlayerSession
    ): NpawPlugin?
}
