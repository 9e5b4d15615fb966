/*
 * Keeps the current list and lets subclasses bind and pick view types by item rather than by
 * position; updateItems swaps in a new list and tells the RecyclerView what changed.
 */
package fr.telrobex.presentation.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.presentation.utils.DiffUtils

abstract class BaseAdapter<ViewHolder : RecyclerView.ViewHolder, Item>(
    protected var items: List<Item> = emptyList()
) : RecyclerView.Adapter<ViewHolder>() {

    abstract fun onBindViewHolder(holder: ViewHolder, item: Item, position: Int)

    protected open fun getItemViewType(item: Item, position: Int): Int {
        // Without an override every row gets the RecyclerView default type, 0.
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int = items.size

    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        onBindViewHolder(holder, items[position], position)
    }

    final override fun getItemViewType(position: Int): Int {
        return getItemViewType(items[position], position)
    }

    fun updateItems(newItems: List<Item>) {
        // The diff is worked out against the old items before the field is replaced.
        val diffCallback = DiffUtils(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items = newItems
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }
}
