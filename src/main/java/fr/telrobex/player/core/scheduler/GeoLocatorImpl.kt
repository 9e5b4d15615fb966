/*
 * Resolves the user's country code through the geo web service. Every failure becomes an
 * FtvPlayerException, with the error chosen from the kind of failure.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.webservice.model.geo.GeoResult
import fr.telrobex.player.webservice.service.geo.GeoWebService
import retrofit2.Response
import java.net.UnknownHostException

@InternalApi
class GeoLocatorImpl(
    private val geoWebService: GeoWebService,
    private val context: Context
) : GeoLocator {

    @Throws(FtvPlayerException::class)
    override suspend fun getUserCountryCode(): String {
        return try {
            val response: Response<GeoResult> = geoWebService.edgeScape()
            response.body()?.reponse?.geoInfo?.countryCode
        } catch (exception: UnknownHostException) {
            // An unknown host while offline becomes NetworkAccessUnresolvedError, and while
            // connected it becomes NetworkAccessUnknownHostError. These throws leave the try, so
            // the generic catch below does not wrap them again.
            if (!NetworkUtil.isConnected(context)) {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnresolvedError, null, exception)
            } else {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnknownHostError, null, exception)
            }
        } catch (exception: Exception) {
            throw FtvPlayerException(FtvPlayerError.UnknowError, null, exception)
        }?.ifEmpty {
            // An empty code lands here, while a null one from a missing body or field reaches the
            // elvis throw below; both report GeoLocatorInvalidResponseError.
            throw FtvPlayerException(FtvPlayerError.GeoLocatorInvalidResponseError, null, Exception())
        } ?: throw FtvPlayerException(FtvPlayerError.GeoLocatorInvalidResponseError, null, Exception())
    }
}
