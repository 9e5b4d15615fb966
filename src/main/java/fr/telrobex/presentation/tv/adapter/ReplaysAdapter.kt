/*
 * Shows replay videos, a show-more entry and a go-up entry together in one list. getItemViewType
 * maps each item's class to a view-type constant. onCreateViewHolder inflates the holder that
 * matches that constant. onBindViewHolder casts the item back according to the holder's type and
 * binds it with the adapter's item count and the shared click callback. An item of any other class
 * throws IllegalArgumentException.
 */
package fr.telrobex.presentation.tv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.telrobex.presentation.base.BaseAdapter
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.databinding.ItemGoUpBinding
import fr.telrobex.presentation.databinding.ItemReplayBinding
import fr.telrobex.presentation.databinding.ItemReplaysShowMoreBinding
import fr.telrobex.presentation.model.video.BaseReplaysViewHolder
import fr.telrobex.presentation.model.video.GoUpModel
import fr.telrobex.presentation.model.video.ShowMoreModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.viewholder.GoUpViewHolder
import fr.telrobex.presentation.tv.viewholder.ReplayViewHolder
import fr.telrobex.presentation.tv.viewholder.ShowMoreViewHolder

class ReplaysAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClicked: (item: Any, position: Int, view: View) -> Unit,
) : BaseAdapter<BaseReplaysViewHolder<*>, Any>() {

    var isCollection = false

    override fun onBindViewHolder(holder: BaseReplaysViewHolder<*>, item: Any, position: Int) {
        // Total count of all entries, including the show-more and go-up entries, handed to every
        // holder type.
        val internalGridItems = itemCount

        // The casts hold because the holder was created from the same item's view type. For
        // example, a ShowMoreModel maps to TYPE_LOAD_MORE (1), which creates a ShowMoreViewHolder,
        // so the cast to ShowMoreModel succeeds. A holder of any other type is left unbound.
        when (holder) {
            is ReplayViewHolder -> holder.bind(
                itemCount = internalGridItems,
                model = item as VideoItemModel,
                onItemClicked
            )

            is ShowMoreViewHolder -> holder.bind(itemCount, item as ShowMoreModel, onItemClicked)

            is GoUpViewHolder -> holder.bind(itemCount, item as GoUpModel, onItemClicked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReplaysViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_REPLAY -> ReplayViewHolder(
                onReplayClicked = onItemClicked,
                imageLoader = imageLoader,
                binding = ItemReplayBinding.inflate(inflater, parent, false),
            )

            TYPE_LOAD_MORE -> ShowMoreViewHolder(
                onShowMoreClicked = onItemClicked,
                binding = ItemReplaysShowMoreBinding.inflate(inflater, parent, false),
            )

            TYPE_GO_UP -> GoUpViewHolder(
                onGoUpClicked = onItemClicked,
                binding = ItemGoUpBinding.inflate(inflater, parent, false),
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The classes checked here must stay in step with the constants handled in onCreateViewHolder,
     * or binding will meet a holder that does not match its item.
     */
    override fun getItemViewType(item: Any, position: Int): Int = when (item) {
        is VideoItemModel -> TYPE_REPLAY
        is ShowMoreModel -> TYPE_LOAD_MORE
        is GoUpModel -> TYPE_GO_UP
        else -> throw IllegalArgumentException("Invalid view type")
    }

    /**
     * View-type ids. They only need to be distinct from each other within this adapter.
     */
    companion object {
        const val TYPE_REPLAY = 0
        const val TYPE_LOAD_MORE = 1
        const val TYPE_GO_UP = 2
    }
}
