/*
 * Base for this screen's row holders: each subclass binds one item type and gets the shared click
 * callback.
 */
package fr.telrobex.outremer.modules.mon_espace

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.outremer.model.PreferencesItem

abstract class BaseMonEspaceViewHolder<in T>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T, onItemClicked:(PreferencesItem, View) -> Unit)

}
