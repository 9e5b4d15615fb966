/*
 * Shows a mixed favourites list of header, video, audio and empty-state rows. getItemViewType maps
 * each FavorisItem subtype to a type code, onCreateViewHolder inflates the matching holder for
 * that code, and onBindViewHolder casts the item back to the subtype that holder expects. These
 * three mappings must stay aligned, or a holder receives an item it cannot cast. Only video and
 * audio holders get the image loader, and every holder gets the click callback.
 */
package fr.telrobex.outremer.favoris

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.telrobex.outremer.base.BaseAdapter
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.databinding.ItemAudioFavoriteBinding
import fr.telrobex.outremer.databinding.ItemEmptyFavorisBinding
import fr.telrobex.outremer.databinding.ItemFavoriteHeaderBinding
import fr.telrobex.outremer.databinding.ItemVideoFavoriteBinding
import fr.telrobex.outremer.model.favorite.FavorisItem
import fr.telrobex.outremer.model.favorite.FavoriteAudio
import fr.telrobex.outremer.model.favorite.FavoriteEmpty
import fr.telrobex.outremer.model.favorite.FavoriteHeader
import fr.telrobex.outremer.model.favorite.FavoriteVideo

class FavorisAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClicked: (FavorisItem, View) -> Unit
) : BaseAdapter<BaseFavorisViewHolder<*>, FavorisItem>() {

    /**
     * These view type codes are shared by getItemViewType and onCreateViewHolder, so a new item
     * kind needs a new code here and a branch in both methods.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_VIDEO = 1
        const val TYPE_AUDIO = 2
        const val TYPE_EMPTY = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFavorisViewHolder<*> {

        val inflater = LayoutInflater.from(parent.context)

        // Each binding is inflated with parent for its layout params but is not attached, because
        // RecyclerView attaches holders itself; an unknown code throws.
        return when (viewType) {
            TYPE_HEADER -> FavoriteHeaderViewHolder(
                ItemFavoriteHeaderBinding.inflate(
                inflater,
                parent,
                false
            )
            )
            TYPE_VIDEO -> FavoriteVideoViewHolder(
                ItemVideoFavoriteBinding.inflate(
                inflater,
                parent,
                false
            ),
                imageLoader
            )
            TYPE_AUDIO -> FavoriteAudioViewHolder(
                ItemAudioFavoriteBinding.inflate(
                inflater,
                parent,
                false
            ),
                imageLoader
            )
            TYPE_EMPTY -> FavoriteEmptyViewHolder(
                ItemEmptyFavorisBinding.inflate(
                inflater,
                parent,
                false
            )
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The casts rely on the holder having been created for this item's own type. For example, a
     * FavoriteVideo yields type 1 and so gets a FavoriteVideoViewHolder.
     */
    override fun onBindViewHolder(holder: BaseFavorisViewHolder<*>, item: FavorisItem, position: Int) {
        when (holder) {
            is FavoriteHeaderViewHolder -> holder.bind(item as FavoriteHeader, onItemClicked)
            is FavoriteVideoViewHolder -> holder.bind(item as FavoriteVideo, onItemClicked)
            is FavoriteAudioViewHolder -> holder.bind(item as FavoriteAudio, onItemClicked)
            is FavoriteEmptyViewHolder -> holder.bind(item as FavoriteEmpty, onItemClicked)
        }
    }

    /**
     * Any FavorisItem subtype not listed here throws rather than falling back to a default row.
     */
    override fun getItemViewType(item: FavorisItem, position: Int): Int {
        return when (item) {
            is FavoriteHeader -> TYPE_HEADER
            is FavoriteVideo -> TYPE_VIDEO
            is FavoriteAudio -> TYPE_AUDIO
            is FavoriteEmpty -> TYPE_EMPTY
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
