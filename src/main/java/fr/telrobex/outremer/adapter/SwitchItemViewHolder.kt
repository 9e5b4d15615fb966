/*
 * Binds one territory switch row and keeps the item's isActivated flag in step with the switch.
 * Tapping the row flips the switch, which through the checked listener updates the item, then
 * refreshes the spoken description and reports the new state to the callback.
 */
package fr.telrobex.outremer.adapter

import android.view.View
import fr.telrobex.outremer.R
import fr.telrobex.outremer.databinding.ItemTerritorySwitchBinding
import fr.telrobex.outremer.model.SwitchItem

class SwitchItemViewHolder(
    val binding: ItemTerritorySwitchBinding
) : BaseSwitchViewHolder<SwitchItem>(binding.root) {

    override fun bind(item: SwitchItem, onSwitchChange: (SwitchEvent, View) -> Unit) {
        binding.apply {
            territoryLabel.text = item.territory
            switchTerritory.apply {
                // Clears the listener left by a previous bind before isChecked is set, so a
                // recycled holder does not write this state into the item it showed before.
                setOnCheckedChangeListener(null)
                isChecked = item.isActivated
                setOnCheckedChangeListener { _, checked ->
                    item.isActivated = checked
                }
            }
        }
        binding.root.apply {

            val targetState =
                context.getString(if (binding.switchTerritory.isChecked) R.string.content_description_enabled_switch else R.string.content_description_disabled_switch)

            contentDescription = context.getString(
                R.string.content_description_switch_territory,
                binding.territoryLabel.text.toString(),
                targetState,
                item.index.toString(),
                item.itemCount.toString()
            )

            setOnClickListener {
                // Setting isChecked fires the listener above, so item.isActivated already holds
                // the new value below; e.g. an item that was off becomes true and the event reads
                // "on".
                binding.switchTerritory.isChecked = !item.isActivated
                contentDescription = context.getString(
                    R.string.content_description_switch_territory,
                    binding.territoryLabel.text.toString(),
                    context.getString(if (item.isActivated) R.string.content_description_enabled_switch else R.string.content_description_disabled_switch),
                    item.index.toString(),
                    item.itemCount.toString()
                )
                val isActivated = if (item.isActivated) "on" else "off"
                val toggleName = item.territory
                val switchEvent =
                    SwitchEvent(isActivated = isActivated, toggleName = toggleName)
                onSwitchChange.invoke(switchEvent, itemView)
            }
        }

    }
}
