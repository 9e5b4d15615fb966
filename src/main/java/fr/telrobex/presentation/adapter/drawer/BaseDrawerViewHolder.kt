/*
 * Base for drawer row holders; bind receives the row's item and the click callback the adapter
 * passes down.
 */
package fr.telrobex.presentation.adapter.drawer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.presentation.model.drawer.DrawerItem

abstract class BaseDrawerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T, onItemClicked: (DrawerItem, View) -> Unit)
}
