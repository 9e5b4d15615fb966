/*
 * Base for favourites rows: each holder binds one item of type T and may report clicks with the
 * item and its View.
 */
package fr.telrobex.outremer.favoris

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import fr.telrobex.outremer.model.favorite.FavorisItem

abstract class BaseFavorisViewHolder<T>(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T, onItemClicked: ((FavorisItem, View) -> Unit)?)
}
