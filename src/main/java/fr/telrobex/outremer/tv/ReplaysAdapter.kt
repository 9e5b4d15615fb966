/*
 * Maps a mixed list of plain objects to three kinds of row: replay videos, a show-more row and a
 * go-up row. getItemViewType picks an int type from the item's class. onCreateViewHolder inflates
 * the binding and holder for that int. onBindViewHolder then switches on the holder's class to
 * cast the item and bind it. Every holder gets the same constructor callback, which receives the
 * item, a position and the clicked view. The three switches must stay in step, so a new model
 * class needs a type constant, a creation branch and a bind branch.
 */
package fr.telrobex.outremer.tv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.telrobex.outremer.base.BaseAdapter
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.databinding.ItemGoUpBinding
import fr.telrobex.outremer.databinding.ItemReplayBinding
import fr.telrobex.outremer.databinding.ItemReplaysShowMoreBinding
import fr.telrobex.outremer.model.video.BaseReplaysViewHolder
import fr.telrobex.outremer.model.video.GoUpModel
import fr.telrobex.outremer.model.video.ShowMoreModel
import fr.telrobex.outremer.model.video.VideoItemModel

class ReplaysAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClicked: (
        item: Any,
        adapterPosition: Int,
        itemView: View) -> Unit,
) : BaseAdapter<BaseReplaysViewHolder<*>, Any>() {

    var isCollection = false

    /**
     * Each cast depends on getItemViewType having chosen this holder's type for the same item, so
     * a mismatch throws ClassCastException. modelsCount is the whole list size, including any
     * show-more or go-up rows.
     */
    override fun onBindViewHolder(holder: BaseReplaysViewHolder<*>, item: Any, position: Int) {
        when (holder) {
            is ReplayViewHolder -> holder.bind(
                modelsCount = itemCount,
                data = item as VideoItemModel,
                onItemClicked = onItemClicked,
            )
            is ShowMoreViewHolder -> holder.bind(
                modelsCount = itemCount,
                model = item as ShowMoreModel,
                onItemClicked = onItemClicked,
            )
            is GoUpViewHolder -> holder.bind(
                modelsCount = itemCount,
                data = item as GoUpModel,
                onItemClicked = onItemClicked
            )
        }
    }

    /**
     * The parent is passed to inflate with attachToRoot false, so layout params come from the
     * RecyclerView while the RecyclerView still adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            TYPE_REPLAY ->
                ReplayViewHolder(
                binding = ItemReplayBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false),
                    onItemClicked = onItemClicked,
                    imageLoader = imageLoader,
                )
            TYPE_LOAD_MORE ->
                ShowMoreViewHolder(
                onShowMoreClicked = onItemClicked,
                binding = ItemReplaysShowMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false,
                ),
            )
            TYPE_GO_UP ->
                GoUpViewHolder(
                onGoUpClicked = onItemClicked,
                binding = ItemGoUpBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false,
                ),
            )
            else ->  throw IllegalArgumentException("Invalid view type")
        }

    /**
     * An item of any other class throws here, so the list may only hold these three model classes.
     */
    override fun getItemViewType(item: Any, position: Int) =
        when (item) {
            is VideoItemModel -> TYPE_REPLAY
            is ShowMoreModel -> TYPE_LOAD_MORE
            is GoUpModel -> TYPE_GO_UP
            else -> throw IllegalArgumentException("Invalid view type")
        }

    /**
     * The values only need to be distinct, because they are the link between getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        const val TYPE_REPLAY: Int = 0
        const val TYPE_LOAD_MORE: Int = 1
        const val TYPE_GO_UP: Int = 2
    }
}
