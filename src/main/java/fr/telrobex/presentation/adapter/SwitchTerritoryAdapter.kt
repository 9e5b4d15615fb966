/*
 * Shows a mixed list of group titles, territory switches and explanatory texts. getItemViewType
 * maps each item class to a constant. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the item back to that holder's type.
 */
package fr.telrobex.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.telrobex.presentation.base.BaseAdapter
import fr.telrobex.presentation.databinding.ItemOceanBinding
import fr.telrobex.presentation.databinding.ItemPresentationTextBinding
import fr.telrobex.presentation.databinding.ItemTerritorySwitchBinding
import fr.telrobex.presentation.model.SwitchGroupTitle
import fr.telrobex.presentation.model.SwitchItem
import fr.telrobex.presentation.model.SwitchPresentationText

/**
 * SwitchTerritoryAdapter class
 *
 * @constructor
 *
 * @param onSwitchChange : (SwitchEvent, View) -> Unit,
 */
class SwitchTerritoryAdapter(
    private val onSwitchChange: (SwitchEvent, View) -> Unit,
) : BaseAdapter<BaseSwitchViewHolder<out Any>, Any>() {

    /**
     * Returns the adapter's items, including any SwitchItem whose isActivated a switch has
     * changed.
     */
    fun getUpdatedItems(): List<Any> {
        return this.items
    }

    companion object {
        /**
         * These constants link getItemViewType to onCreateViewHolder, so each value must stay
         * unique and match in both.
         */
        private const val TYPE_SWITCH_TITLE = 0
        private const val TYPE_SWITCH_ITEM = 1
        private const val TYPE_SWITCH_TEXT = 2
    }

    override fun onBindViewHolder(holder: BaseSwitchViewHolder<out Any>, item: Any, position: Int) {
        // The cast holds because each holder was created from the view type of this same item
        // class. A holder of any other type binds nothing.
        when (holder) {
            is SwitchGroupViewHolder -> holder.bind(item as SwitchGroupTitle, onSwitchChange)
            is SwitchPresentationTextViewHolder -> holder.bind(item as SwitchPresentationText, onSwitchChange)
            is SwitchItemViewHolder -> holder.bind(item as SwitchItem, onSwitchChange)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSwitchViewHolder<out Any> {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type throws rather than returning no holder.
        return when (viewType) {
            TYPE_SWITCH_TITLE -> SwitchGroupViewHolder(ItemOceanBinding.inflate(inflater, parent, false))
            TYPE_SWITCH_ITEM -> SwitchItemViewHolder(ItemTerritorySwitchBinding.inflate(inflater, parent, false))
            TYPE_SWITCH_TEXT -> SwitchPresentationTextViewHolder(ItemPresentationTextBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemViewType(item: Any, position: Int): Int {
        // Only these three classes are allowed in items. A SpaceItem or any other object throws
        // here.
        return when (item) {
            is SwitchGroupTitle -> TYPE_SWITCH_TITLE
            is SwitchItem -> TYPE_SWITCH_ITEM
            is SwitchPresentationText -> TYPE_SWITCH_TEXT
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
