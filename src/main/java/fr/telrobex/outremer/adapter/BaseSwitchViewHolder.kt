/*
 * Lets one adapter bind every switch-list row through bind, passing the shared switch callback.
 */
package fr.telrobex.outremer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSwitchViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T, onSwitchChange: (SwitchEvent, View) -> Unit)
}
