/*
 * A spacer row. Its bind ignores the item and the callback, so the inflated layout shows as is.
 */
package fr.telrobex.presentation.adapter

import android.view.View
import fr.telrobex.presentation.databinding.ItemSpaceBinding
import fr.telrobex.presentation.model.SpaceItem

class SpaceViewHolder(val binding: ItemSpaceBinding) : BaseSwitchViewHolder<SpaceItem>(binding.root) {
    override fun bind(item: SpaceItem, onSwitchChange: (SwitchEvent, View) -> Unit) {
    }
}
