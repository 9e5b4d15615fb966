/*
 * Fills the placeholder row shown when a favorites list has no entries, choosing the video or
 * audio message from the item's isVideo flag.
 */
package fr.telrobex.outremer.favoris

import android.view.View
import fr.telrobex.outremer.R
import fr.telrobex.outremer.databinding.ItemEmptyFavorisBinding
import fr.telrobex.outremer.model.favorite.FavorisItem
import fr.telrobex.outremer.model.favorite.FavoriteEmpty

class FavoriteEmptyViewHolder(
    val binding: ItemEmptyFavorisBinding,
) : BaseFavorisViewHolder<FavoriteEmpty>(binding.root) {

    override fun bind(item: FavoriteEmpty, onItemClicked: (FavorisItem, View) -> Unit) {
        itemView.run {
            binding.emptyFavorisText.text = if (item.isVideo) {
                context.getString(R.string.favoris_empty_video)
            } else {
                context.getString(R.string.favoris_empty_audio)
            }
        }
    }
}
