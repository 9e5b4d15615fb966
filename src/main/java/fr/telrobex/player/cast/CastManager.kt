package fr.telrobex.player.cast

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import fr.telrobex.player.core.init.FtvMedia

/**
 * Manager in charge of starting cast and allows to add a MediaRouteButton if needed
 */
interface CastManager {
    /**
     * Initialize Chromecast API
     * @param context: the context used to initialize the cast framework
     * @param receiverApplicationId: optional receiver application id
     */
    fun init(context: Context, receiverApplicationId: String? = null)

    /**
     * Allows to add a MediaRouteButton inside a menu
     */
    fun onCreateOptionsMenu(menuInflater: MenuInflater, menu: Menu)


    /**
     * @param videos: the videos that you wish to cast
     */
    fun castVideos(videos: List<FtvCastVideo>, startIndex: Int = 0)

    /**
     * @return true if the Chromecast is connected to a device
     */
    fun isCastConnected(): Boolean

    /**
     * Set a listener to get notification when cast is doing something
     */
    var listener: Listener?

    interface Listener {
        /**
         * Called when user wants to cast a video.
         * @param currentVideo: the currently full screen video. Use it to get the current casting position
         * @return a tunnel containing the videos to be casted
         */
        fun getTunnel(currentVideo: FtvMedia.FtvVideo?, currentPosition: Int?): FtvCastTunnel?
    }
}
