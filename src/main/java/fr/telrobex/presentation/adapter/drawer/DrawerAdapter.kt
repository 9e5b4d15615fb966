/*
 * Shows two kinds of drawer rows, DrawerItem and DrawerSeparator, in one RecyclerView.
 * getItemViewType maps each item's class to a view type, onCreateViewHolder inflates the matching
 * binding into a holder, and onBindViewHolder hands the item and the click callback to that
 * holder.
 */
package fr.telrobex.presentation.adapter.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.telrobex.presentation.base.BaseAdapter
import fr.telrobex.presentation.databinding.ItemDrawerBinding
import fr.telrobex.presentation.databinding.ItemDrawerSeparatorBinding
import fr.telrobex.presentation.model.drawer.DrawerItem
import fr.telrobex.presentation.model.drawer.DrawerSeparator

/**
 * onItemClicked only reaches DrawerItem rows; the separator holder ignores it.
 */
class DrawerAdapter(private val onItemClicked: (DrawerItem, View) -> Unit) :
    BaseAdapter<BaseDrawerViewHolder<*>, Any>() {

    companion object {
        private const val TYPE_DRAWER_ITEM = 0
        private const val TYPE_DRAWER_SEPARATOR = 1
    }

    /**
     * The holder was created from this item's view type, so the cast matches it; a list of
     * [DrawerItem, DrawerSeparator] gives types 0 and 1 and holders of those two classes in that
     * order.
     */
    override fun onBindViewHolder(holder: BaseDrawerViewHolder<*>, item: Any, position: Int) {
        when (holder) {
            is DrawerItemViewHolder -> holder.bind(item as DrawerItem, onItemClicked)
            is DrawerSeparatorViewHolder -> holder.bind(item as DrawerSeparator, onItemClicked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDrawerViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_DRAWER_ITEM -> {
                val binding: ItemDrawerBinding =
                    ItemDrawerBinding.inflate(layoutInflater, parent, false)
                DrawerItemViewHolder(binding)
            }
            TYPE_DRAWER_SEPARATOR -> {
                val binding: ItemDrawerSeparatorBinding =
                    ItemDrawerSeparatorBinding.inflate(layoutInflater, parent, false)
                DrawerSeparatorViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Any item other than these two classes throws, so the list passed in must hold only them.
     */
    override fun getItemViewType(item: Any, position: Int): Int {
        return when (item) {
            is DrawerItem -> TYPE_DRAWER_ITEM
            is DrawerSeparator -> TYPE_DRAWER_SEPARATOR
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
