/*
 * Holds a mixed list and maps each item class to a holder: SwitchGroupTitle to a title row,
 * SwitchItem to a switch row, SwitchPresentationText to a text row. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item to
 * the holder's type. Switch rows change their SwitchItem in place, and getUpdatedItems exposes the
 * adapter's items.
 */
package fr.telrobex.outremer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.telrobex.outremer.base.BaseAdapter
import fr.telrobex.outremer.databinding.ItemOceanBinding
import fr.telrobex.outremer.databinding.ItemPresentationTextBinding
import fr.telrobex.outremer.databinding.ItemTerritorySwitchBinding
import fr.telrobex.outremer.model.SwitchGroupTitle
import fr.telrobex.outremer.model.SwitchItem
import fr.telrobex.outremer.model.SwitchPresentationText

class SwitchTerritoryAdapter(private val onSwitchChange: (SwitchEvent, View) -> Unit) :
    BaseAdapter<BaseSwitchViewHolder<*>, Any>() {

    companion object {
        /**
         * View type ids; they must stay distinct, since onCreateViewHolder chooses the holder from
         * them.
         */
        private const val TYPE_SWITCH_TITLE = 0
        private const val TYPE_SWITCH_ITEM = 1
        private const val TYPE_SWITCH_TEXT = 2
    }

    override fun onBindViewHolder(holder: BaseSwitchViewHolder<*>, item: Any, position: Int) {
        // Each cast holds because the holder was created from this item's class; e.g. a SwitchItem
        // gets type 1 and so a SwitchItemViewHolder.
        when (holder) {
            is SwitchGroupViewHolder -> holder.bind(item as SwitchGroupTitle, onSwitchChange)
            is SwitchPresentationTextViewHolder -> holder.bind(item as SwitchPresentationText, onSwitchChange)
            is SwitchItemViewHolder -> holder.bind(item as SwitchItem, onSwitchChange)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSwitchViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SWITCH_TITLE -> SwitchGroupViewHolder(ItemOceanBinding.inflate(inflater, parent, false))
            TYPE_SWITCH_ITEM -> SwitchItemViewHolder(ItemTerritorySwitchBinding.inflate(inflater, parent, false))
            TYPE_SWITCH_TEXT -> SwitchPresentationTextViewHolder(ItemPresentationTextBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemViewType(item: Any, position: Int): Int {
        // Any other item class, SpaceItem included, throws here.
        return when (item) {
            is SwitchGroupTitle -> TYPE_SWITCH_TITLE
            is SwitchItem -> TYPE_SWITCH_ITEM
            is SwitchPresentationText -> TYPE_SWITCH_TEXT
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    fun getUpdatedItems() = items
}
