/*
 * Holds a separator row that shows its layout only; bind does nothing with the item or the click
 * callback, so separators get no listener here.
 */
package fr.telrobex.presentation.adapter.drawer

import android.view.View
import fr.telrobex.presentation.databinding.ItemDrawerSeparatorBinding
import fr.telrobex.presentation.model.drawer.DrawerItem
import fr.telrobex.presentation.model.drawer.DrawerSeparator

class DrawerSeparatorViewHolder(binding: ItemDrawerSeparatorBinding) : BaseDrawerViewHolder<DrawerSeparator>(binding.root) {
    override fun bind(item: DrawerSeparator, onItemClicked: (DrawerItem, View) -> Unit) = Unit
}
