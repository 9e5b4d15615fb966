/*
 * Feeds a replay list that mixes podcast episode rows with show-more rows. getItemViewType maps
 * each item's class to a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the item back to that holder's model. Both holder kinds receive the same
 * click callback.
 */
package fr.telrobex.presentation.radio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.telrobex.presentation.base.BaseAdapter
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.databinding.ItemReplayPodcastBinding
import fr.telrobex.presentation.databinding.ItemReplaysShowMoreBinding
import fr.telrobex.presentation.model.radio.PodcastReplayModel
import fr.telrobex.presentation.model.video.BaseReplaysViewHolder
import fr.telrobex.presentation.model.video.ShowMoreModel
import fr.telrobex.presentation.tv.viewholder.ShowMoreViewHolder

class PodcastReplaysAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClicked: (Any, Int, View) -> Unit
) : BaseAdapter<BaseReplaysViewHolder<*>, Any>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReplaysViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // A callback taking Any can stand in for one taking PodcastReplayModel, so one
            // onItemClicked serves both holders.
            TYPE_REPLAY -> PodcastReplayViewHolder(onItemClicked, imageLoader, ItemReplayPodcastBinding.inflate(inflater, parent, false))
            TYPE_LOAD_MORE -> ShowMoreViewHolder(onItemClicked, ItemReplaysShowMoreBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseReplaysViewHolder<*>, item: Any, position: Int) {
        // The casts hold because the holder was chosen from the item's class; a holder of any
        // other type is left unbound.
        when (holder) {
            is PodcastReplayViewHolder -> holder.bind(itemCount, item as PodcastReplayModel, onItemClicked)
            is ShowMoreViewHolder -> holder.bind(itemCount, item as ShowMoreModel, onItemClicked)
        }
    }

    /**
     * Any item that is neither model throws, so the list may hold only these two types.
     */
    override fun getItemViewType(item: Any, position: Int) = when (item) {
        is PodcastReplayModel -> TYPE_REPLAY
        is ShowMoreModel -> TYPE_LOAD_MORE
        else -> throw IllegalArgumentException("Invalid view type")
    }


    companion object {
        const val TYPE_REPLAY = 0
        const val TYPE_LOAD_MORE = 1
    }
}
