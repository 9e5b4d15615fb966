/*
 * Every return type is narrowed to non-null, so this implementation never leaves a tracker out.
 * eStat and NPAW get Dispatchers.Main as their main dispatcher, fixed here rather than taken from
 * the caller. FreeWheel receives no consent. NPAW's options come from NpawPlugin.getOption with
 * the key that PianoHelper derives from the media's playOrigin. A media that is not an
 * AbstractFtvMedia, or one whose playOrigin is still null, passes null to that lookup.
 */
package fr.telrobex.player.injection

import android.app.Activity
import android.content.Context
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.AbstractFtvMedia
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.manager.EventsManagerImpl
import fr.telrobex.player.tracking.estat.EStatManager
import fr.telrobex.player.tracking.freewheel.FreewheelTracker
import fr.telrobex.player.tracking.npaw.NpawPlugin
import fr.telrobex.player.tracking.piano.PianoHelper
import fr.telrobex.player.tracking.piano.PianoTracker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Builds a new events manager and new trackers on each call. Each tracker gets the consent of its
 * own service from the player session.
 */
class FtvPlayerInjectorImpl : FtvPlayerInjector {

    /**
     * A new EventsManagerImpl on each call, so two players built from the same context get
     * separate managers.
     */
    override fun getEventsManager(context: Context): EventsManager = EventsManagerImpl(context)

    /**
     * loginRequired is also read from the session, next to the Piano consent.
     */
    override fun getPianoTracker(
        context: Context,
        coroutineContext: CoroutineContext,
        playerSession: FtvPlayerSession,
        attributes: FtvPlayerAttrs
    ): PianoTracker = PianoTracker(
        context = context,
        attributes = attributes,
        ftvConsentState = playerSession.consent.pianoConsent,
        loginRequired = playerSession.loginRequired,
        coroutineContext = coroutineContext
    )

    /**
     * FreeWheel gets only the context and the coroutine context: no session, attributes or
     * consent.
     */
    override fun getFreewheelTracker(context: Context, coroutineContext: CoroutineContext): FreewheelTracker =
        FreewheelTracker(context, coroutineContext)

    /**
     * The coroutineContext and the fixed Dispatchers.Main are passed as two separate values, and
     * the listener is passed through as given.
     */
    override fun getEstatManager(
        context: Context,
        coroutineContext: CoroutineContext,
        playerSession: FtvPlayerSession,
        attributes: FtvPlayerAttrs,
        listener: EStatManager.Listener
    ): EStatManager = EStatManager(
        context = context,
        coroutineContext = coroutineContext,
        mainDispatcher = Dispatchers.Main,
        attributes = attributes,
        ftvConsentState = playerSession.consent.estatConsent,
        listener = listener
    )

    /**
     * The plugin is bound to the activity when the player was built from one.
     */
    override fun getNpawPlugin(
        context: Context,
        coroutineContext: CoroutineContext,
        playerSession: FtvPlayerSession
    ): NpawPlugin = NpawPlugin(
        activity = context as? Activity,
        coroutineContext = coroutineContext,
        mainDispatcher = Dispatchers.Main,
        options = NpawPlugin.getOption(
            context,
            playerSession,
            PianoHelper.getPlayOriginKey((playerSession.media as? AbstractFtvMedia)?.playOrigin)
        ),
        ftvConsentState = playerSession.consent.youboraConsent
    )
}
