package fr.telrobex.player.tracking.estat

import android.content.Context
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.evdevio.streamingtagkotlin.taggers.builders.StreamingTaggerBuilder

/**
 * Tagger builder initializer
 */
internal interface TaggerBuilderInitializer {

    /**
     * Init builder
     */
    fun initBuilder(
        context: Context,
        consentState: FtvConsent.ConsentState,
        infoOeuvre: InfoOeuvreVideo
    ): StreamingTaggerBuilder
}
