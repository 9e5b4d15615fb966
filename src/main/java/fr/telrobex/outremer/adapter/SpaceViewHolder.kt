/*
 * Holder for spacing rows: bind does nothing and ignores the callback, so the row shows only its
 * inflated layout.
 */
package fr.telrobex.outremer.adapter

import android.view.View
import fr.telrobex.outremer.databinding.ItemSpaceBinding
import fr.telrobex.outremer.model.SpaceItem

class SpaceViewHolder(
    val binding: ItemSpaceBinding
) : BaseSwitchViewHolder<SpaceItem>(binding.root) {

    override fun bind(item: SpaceItem, onSwitchChange: (SwitchEvent, View) -> Unit) {
    }
}
