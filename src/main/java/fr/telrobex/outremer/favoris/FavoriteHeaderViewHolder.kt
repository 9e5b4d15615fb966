package fr.telrobex.outremer.favoris

import android.view.View
import fr.telrobex.outremer.databinding.ItemFavoriteHeaderBinding
import fr.telrobex.outremer.model.favorite.FavorisItem
import fr.telrobex.outremer.model.favorite.FavoriteHeader

class FavoriteHeaderViewHolder(
    val binding: ItemFavoriteHeaderBinding,
) : BaseFavorisViewHolder<FavoriteHeader>(binding.root) {

    override fun bind(item: FavoriteHeader, onItemClicked: (FavorisItem, View) -> Unit) {
        itemView.run {
            // itemText is a string resource id, resolved here through the item view's context.
            binding.favoriteHeader.text = context.getString(item.itemText)
        }
    }
}
