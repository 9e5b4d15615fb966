package fr.telrobex.player.ui.display

import androidx.recyclerview.widget.RecyclerView

/**
 * Base class to display a list of videos in a tunnel.
 */
abstract class TunnelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public so callers can check the item count before showing a tunnel.
     */
    companion object {
        /**
         * Minimum number of items that a tunnel must contains to be displayed.
         */
        const val MIN_NB_ITEM = 1

        /**
         * Default returned by getMaxNbItem; subclasses override that method rather than this
         * constant.
         */
        private const val MAX_NB_ITEM = 30
    }

    /**
     * The listener called when the user selects one of the video in the tunnel list.
     */
    lateinit var listener: Listener

    /**
     * The position of the video currently displayed by the player, in the tunnel adapter list.
     */
    var selectedVideoPosition = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Subclasses must call super to keep this handler. listener must be set before the first
        // click, or the lateinit access throws.
        holder.itemView.setOnClickListener { listener.onVideoSelected(position) }
    }

    /**
     * @return whether the tunnel is displayed only in fullscreen.
     */
    open fun displayOnlyInFullscreen() = false

    /**
     * @return the maximum number of items the tunnel contains. In order to have a good user experience in the tunnel,
     * it is wise to have less than 30 items. This method offers the ability to change this number, for specific cases.
     */
    open fun getMaxNbItem() = MAX_NB_ITEM

    /**
     * Listens to the videos selected in the tunnel.
     */
    interface Listener {

        /**
         * Called when the user selects a video in the tunnel.
         *
         * @param position The position of the selected video, in the tunnel adapter list.
         */
        fun onVideoSelected(position: Int)
    }
}
