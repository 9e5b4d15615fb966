/*
 * Shows a mixed list of principal-territory rows, presentation text and spacers, each with its own
 * layout. getItemViewType maps the item's class to one of three view-type constants,
 * onCreateViewHolder inflates the matching binding-backed holder for that constant, and
 * onBindViewHolder casts the item to the class its holder expects and hands over the switch
 * callback. Any item of another class throws IllegalArgumentException.
 */
package fr.telrobex.outremer.modules.principal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.telrobex.outremer.adapter.BaseSwitchViewHolder
import fr.telrobex.outremer.adapter.SpaceViewHolder
import fr.telrobex.outremer.adapter.SwitchEvent
import fr.telrobex.outremer.adapter.SwitchPresentationTextViewHolder
import fr.telrobex.outremer.base.BaseAdapter
import fr.telrobex.outremer.databinding.ItemPresentationTextBinding
import fr.telrobex.outremer.databinding.ItemPrincipalBinding
import fr.telrobex.outremer.databinding.ItemSpaceBinding
import fr.telrobex.outremer.model.PrincipalItem
import fr.telrobex.outremer.model.SpaceItem
import fr.telrobex.outremer.model.SwitchPresentationText

class PrincipalAdapter(
    private val onSwitchChange: (SwitchEvent, View) -> Unit
) : BaseAdapter<BaseSwitchViewHolder<*>, Any>() {

    /**
     * The cast holds because each holder was created for the view type of an item of the same
     * class; a holder of none of these three classes is left unbound.
     */
    override fun onBindViewHolder(holder: BaseSwitchViewHolder<*>, item: Any, position: Int) {
        when {
            holder is SwitchPresentationTextViewHolder -> holder.bind(item as SwitchPresentationText, onSwitchChange)
            holder is SpaceViewHolder -> holder.bind(item as SpaceItem, onSwitchChange)
            holder is PrincipalViewHolder -> holder.bind(item as PrincipalItem, onSwitchChange)
        }
    }

    /**
     * Must agree with onCreateViewHolder: a PrincipalItem gives 0 and so gets a
     * PrincipalViewHolder.
     */
    override fun getItemViewType(item: Any, position: Int): Int =
        when (item) {
            is PrincipalItem -> TYPE_PRINICIPAL_ITEM
            is SwitchPresentationText -> TYPE_TEXT
            is SpaceItem -> TYPE_SPACE
            else -> throw IllegalArgumentException("Invalid view type")
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSwitchViewHolder<*> =
        LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                TYPE_PRINICIPAL_ITEM -> PrincipalViewHolder(ItemPrincipalBinding.inflate(inflater, parent, false))
                TYPE_TEXT -> SwitchPresentationTextViewHolder(ItemPresentationTextBinding.inflate(inflater, parent, false))
                TYPE_SPACE -> SpaceViewHolder(ItemSpaceBinding.inflate(inflater, parent, false))
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

    companion object {
        /**
         * Only their distinctness and their use in both getItemViewType and onCreateViewHolder
         * matter.
         */
        private const val TYPE_PRINICIPAL_ITEM = 0
        private const val TYPE_TEXT = 1
        private const val TYPE_SPACE = 2
    }
}
