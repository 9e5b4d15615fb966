package fr.telrobex.player.util

import fr.telrobex.player.webservice.model.gateway.Markers

/**
 * Markers of the program on air laid over the current ones.
 */
@InternalApi
object MarkerUtils {

    /**
     * @return the new markers, each missing one taken from the current markers; the current
     * markers when there are no new ones
     */
    fun copyNonNullMarkers(newMarkers: Markers?, currentMarkers: Markers?): Markers? {
        if (newMarkers == null) return currentMarkers
        return Markers(
            newMarkers.estat ?: currentMarkers?.estat,
            newMarkers.piano ?: currentMarkers?.piano,
            newMarkers.npaw ?: currentMarkers?.npaw,
            newMarkers.pub ?: currentMarkers?.pub
        )
    }
}
