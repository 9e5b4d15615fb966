/*
 * Turns a mixed list of territory rows, text rows and spacer rows into views. Each item's class
 * picks a type code, the code picks which layout binding is inflated and which holder wraps it,
 * and binding casts the item back according to the holder's class. Every holder receives the same
 * switch callback supplied by the owning screen.
 */
package fr.telrobex.presentation.modules.principal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.telrobex.presentation.adapter.BaseSwitchViewHolder
import fr.telrobex.presentation.adapter.SpaceViewHolder
import fr.telrobex.presentation.adapter.SwitchEvent
import fr.telrobex.presentation.adapter.SwitchPresentationTextViewHolder
import fr.telrobex.presentation.base.BaseAdapter
import fr.telrobex.presentation.databinding.ItemPresentationTextBinding
import fr.telrobex.presentation.databinding.ItemPrincipalBinding
import fr.telrobex.presentation.databinding.ItemSpaceBinding
import fr.telrobex.presentation.model.PrincipalItem
import fr.telrobex.presentation.model.SpaceItem
import fr.telrobex.presentation.model.SwitchPresentationText

class PrincipalAdapter (private val onSwitchChange: (SwitchEvent, View) -> Unit) : BaseAdapter<BaseSwitchViewHolder<*>, Any>() {

    /**
     * Any other item class fails here, before a view is inflated. A new item class needs a code
     * here and a matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(item: Any, position: Int): Int = when (item) {
        is PrincipalItem -> TYPE_PRINICIPAL_ITEM
        is SwitchPresentationText -> TYPE_TEXT
        is SpaceItem -> TYPE_SPACE
        else -> throw IllegalArgumentException("Invalid view type")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSwitchViewHolder<*> {

        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_PRINICIPAL_ITEM -> {
                // The binding is inflated with attachToRoot false because RecyclerView attaches
                // the row itself, while parent still supplies layout params.
                PrincipalViewHolder(ItemPrincipalBinding.inflate(inflater, parent, false))
            }
            TYPE_TEXT -> {
                SwitchPresentationTextViewHolder(ItemPresentationTextBinding.inflate(inflater, parent, false))
            }
            TYPE_SPACE -> {
                SpaceViewHolder(ItemSpaceBinding.inflate(inflater, parent, false))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


    /**
     * Each cast relies on onCreateViewHolder having built the holder from this same item's type
     * code. A holder of none of these classes is left unbound.
     */
    override fun onBindViewHolder(holder: BaseSwitchViewHolder<*>, item: Any, position: Int) {

        when (holder) {
            is SwitchPresentationTextViewHolder -> {
                val data = item as SwitchPresentationText
                holder.bind(data, onSwitchChange)
            }
            is SpaceViewHolder -> {
                val data = item as SpaceItem
                holder.bind(data, onSwitchChange)
            }
            is PrincipalViewHolder -> {
                val data = item as PrincipalItem
                holder.bind(data, onSwitchChange)
            }
        }

    }

    /**
     * The codes are only compared for equality, so any three distinct values work.
     */
    companion object {
        private const val TYPE_PRINICIPAL_ITEM = 0
        private const val TYPE_TEXT = 1
        private const val TYPE_SPACE = 2
    }
}
