/*
 * Common base for the preferences-list view holders, so the adapter can hold them as one type and
 * call bind with an item and the shared click callback.
 */
package fr.telrobex.presentation.modules.mon_espace

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.presentation.model.PreferencesItem

abstract class BaseMonEspaceViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T,  onItemClicked: (item: PreferencesItem, view: View) -> Unit)
}
