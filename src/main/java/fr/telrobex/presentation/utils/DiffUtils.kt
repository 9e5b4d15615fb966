/*
 * Compares two lists for RecyclerView diffing by reference identity only, so an equal but new
 * object counts as a removed and inserted item, while a mutated instance counts as unchanged.
 */
package fr.telrobex.presentation.utils

import androidx.recyclerview.widget.DiffUtil

class DiffUtils(
    private val oldList: List<*>,
    private val newList: List<*>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Positions outside either list give false rather than throwing.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemPosition < oldList.size &&
                newItemPosition < newList.size && oldList[oldItemPosition] === newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemPosition < oldList.size &&
                newItemPosition < newList.size && oldList[oldItemPosition] === newList[newItemPosition]
    }

    /**
     * Delegates to the base class, which returns null, so no partial-update payload is produced.
     */
    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        return super.getChangePayload(oldPosition, newPosition)
    }
}
