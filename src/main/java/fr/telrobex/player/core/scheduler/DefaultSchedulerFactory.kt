/*
 * Assembles a SchedulerImpl from concrete components, each backed by a web service obtained for
 * the application context, with no DaiRetriever and a new EpgRequestState.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context
import fr.telrobex.player.webservice.service.abtest.ABTestWebService
import fr.telrobex.player.webservice.service.gateway.K7WebService
import fr.telrobex.player.webservice.service.geo.GeoWebService
import fr.telrobex.player.webservice.service.token.TokenizerWebService

class DefaultSchedulerFactory : SchedulerFactory {
    /**
     * Every call builds a new scheduler with its own EpgRequestState.
     */
    override fun createScheduler(context: Context): Scheduler {
        // Services and most components receive the application context, while GeoLocatorImpl and
        // TokenizerImpl receive the context as passed in.
        val applicationContext = context.applicationContext
        return SchedulerImpl(
            ABTestRetrieverImpl(ABTestWebService.getService(applicationContext), applicationContext),
            GeoLocatorImpl(GeoWebService.getService(applicationContext), context),
            ContentRetrieverImpl(applicationContext, K7WebService.getService(applicationContext)),
            TokenizerImpl(TokenizerWebService.getService(applicationContext), context),
            VideoPathValiderImpl(applicationContext),
            daiRetriever = null,
            epgRequestState = EpgRequestState(),
        )
    }
}
