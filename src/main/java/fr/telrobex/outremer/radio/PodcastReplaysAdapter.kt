/*
 * Shows podcast replay rows and a "show more" row in one list of untyped items. getItemViewType
 * maps each item's class to a view type constant, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder casts the item back according to the holder's class. An item of any other
 * class throws IllegalArgumentException. The same click callback goes to both kinds of holder.
 */
package fr.telrobex.outremer.radio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.telrobex.outremer.base.BaseAdapter
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.databinding.ItemReplayPodcastBinding
import fr.telrobex.outremer.databinding.ItemReplaysShowMoreBinding
import fr.telrobex.outremer.model.radio.PodcastReplayModel
import fr.telrobex.outremer.model.video.BaseReplaysViewHolder
import fr.telrobex.outremer.model.video.ShowMoreModel
import fr.telrobex.outremer.tv.ShowMoreViewHolder

class PodcastReplaysAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClicked: (Any, Int, View) -> Unit
) : BaseAdapter<BaseReplaysViewHolder<*>, Any>() {

    override fun onBindViewHolder(holder: BaseReplaysViewHolder<*>, item: Any, position: Int) {
        // The casts are correct only because getItemViewType and onCreateViewHolder pair each item
        // class with one holder class.
        when (holder) {
            is PodcastReplayViewHolder -> holder.bind(itemCount, item as PodcastReplayModel, onItemClicked)
            is ShowMoreViewHolder -> holder.bind(itemCount, item as ShowMoreModel, onItemClicked)
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReplaysViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_REPLAY -> PodcastReplayViewHolder(
                onItemClicked,
                imageLoader,
                ItemReplayPodcastBinding.inflate(inflater, parent, false)
            )
            TYPE_LOAD_MORE -> ShowMoreViewHolder(
                onItemClicked,
                ItemReplaysShowMoreBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemViewType(item: Any, position: Int): Int {
        return when (item) {
            is PodcastReplayModel -> TYPE_REPLAY
            is ShowMoreModel -> TYPE_LOAD_MORE
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    companion object {
        /**
         * Both constants must stay in step between getItemViewType and onCreateViewHolder.
         */
        const val TYPE_REPLAY = 0
        const val TYPE_LOAD_MORE = 1
    }
}
