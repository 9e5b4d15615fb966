/*
 * Common parent for the rows of SwitchTerritoryAdapter, which each bind an item plus the shared
 * switch callback.
 */
package fr.telrobex.presentation.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSwitchViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T, onSwitchChange: (SwitchEvent, View) -> Unit)
}
