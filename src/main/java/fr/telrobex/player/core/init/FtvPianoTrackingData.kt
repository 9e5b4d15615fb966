package fr.telrobex.player.core.init

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Class that groups all the Piano tracking data.
 *
 * @param page                  Tracking variable defining the page the player is embedded.
 * @param pageType              Tracking variable defining the type of page the player is embedded.
 * @param zone                  Tracking variable defining the zone where the player is embedded.
 * @param originPage            Tracking variable defining the origin page to reach the embedded player page.
 * @param originPageType        Tracking variable defining the type of origin page to reach the embedded player page.
 * @param visitorLoginStatus    Tracking variable defining if a user is connected.
 * @param positionVignette      Tracking variable defining the position of the video in the parent page.
 * @param contentId  Tracking variable defining the id of the video.
 */
@Parcelize
data class FtvPianoTrackingData(
    var page: String = "",
    var pageType: String = "",
    var zone: String = "",

    var originPage: String = "",
    var originPageType: String = "",

    var visitorLoginStatus: Boolean? = null,
    var positionVignette: String = "",
    var contentId: String = ""

) : Parcelable
