/*
 * Supplies DiffUtil with a callback over two lists, where an item counts as the same item, and as
 * unchanged, only when both positions hold the identical object, not merely an equal one.
 */
package fr.telrobex.outremer.utils

import androidx.recyclerview.widget.DiffUtil

class DiffUtils(private val oldList: List<Any>, private val newList: List<Any>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Positions are checked against the list sizes first, so an out-of-range position gives
        // false instead of throwing.
        return oldItemPosition < oldList.size && newItemPosition < newList.size && oldList.get(
            oldItemPosition
        ) === newList.get(newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemPosition < oldList.size && newItemPosition < newList.size && oldList.get(
            oldItemPosition
        ) === newList.get(newItemPosition)
    }

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        // The base implementation returns null, so no partial-change payload is produced.
        return super.getChangePayload(oldPosition, newPosition)
    }
}
