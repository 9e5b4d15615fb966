/*
 * Binds one territory toggle row. The switch writes its state straight into the SwitchItem. A
 * click on the whole row flips the switch, rebuilds the spoken description and reports a
 * SwitchEvent through the callback.
 */
package fr.telrobex.presentation.adapter

import android.view.View
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.ItemTerritorySwitchBinding
import fr.telrobex.presentation.model.SwitchItem

/**
 * SwitchItemViewHolder
 *
 * @property binding (ItemTerritorySwitchBinding)
 */
class SwitchItemViewHolder(val binding: ItemTerritorySwitchBinding) : BaseSwitchViewHolder<SwitchItem>(binding.root) {
    /**
     * bind function
     *
     * @param item (SwitchItem)
     * @param onSwitchChange ((SwitchEvent, View) -> Unit)
     */
    override fun bind(item: SwitchItem, onSwitchChange: (SwitchEvent, View) -> Unit) {
        binding.territoryLabel.text = item.label
        // The listener is cleared before setting isChecked. Otherwise a recycled row's old
        // listener would fire and write this state into the previous item.
        binding.switchTerritory.setOnCheckedChangeListener(null)
        binding.switchTerritory.isChecked = item.isActivated
        // Any switch change updates item.isActivated, which is how getUpdatedItems sees the new
        // states. A direct tap on the switch sends no SwitchEvent.
        binding.switchTerritory.setOnCheckedChangeListener { _, isChecked ->
                item.isActivated = isChecked
        }

        // The switch was just set from item.isActivated, so this status matches the item.
        val statusDescription = binding.root.context.getString(
            if (binding.switchTerritory.isChecked) fr.telrobex.presentation.R.string.content_description_enabled_switch else fr.telrobex.presentation.R.string.content_description_disabled_switch,
        )
        binding.root.apply {
            // The arguments are the label, on/off status, item.index and item.itemCount. For
            // example, index 3 and itemCount 10 give the row's position as 3 and 10.
            this.contentDescription = context.getString(
                R.string.content_description_switch_territory,
                binding.territoryLabel.text.toString(),
                statusDescription,
                item.index.toString(),
                item.itemCount.toString(),
            )
            setOnClickListener {
                // Setting isChecked runs the listener synchronously, so item.isActivated already
                // holds the new value below. For example, false becomes true, and the description
                // says enabled and the event says "on".
                binding.switchTerritory.isChecked = !item.isActivated
                this.contentDescription = context.getString(
                    R.string.content_description_switch_territory,
                    binding.territoryLabel.text.toString(),
                    context.getString(
                        if (item.isActivated) R.string.content_description_enabled_switch else R.string.content_description_disabled_switch,
                    ),
                    item.index.toString(),
                    item.itemCount.toString(),
                )
                val isActivated = if (item.isActivated) "on" else "off"
                // This one label is reported under the shorter name JO2024. Every other label is
                // reported unchanged.
                val itemName = if (item.label == "Jeux Olympiques 2024") "JO2024" else item.label
                onSwitchChange.invoke(SwitchEvent(isActivated, itemName), itemView)
            }
        }
    }
}
