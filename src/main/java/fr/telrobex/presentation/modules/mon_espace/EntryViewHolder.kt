/*
 * Binds a clickable entry row: it shows the entry title and passes taps on the whole row to the
 * adapter's callback with this item and the root view, leaving the routing to the caller.
 */
package fr.telrobex.presentation.modules.mon_espace

import android.view.View
import fr.telrobex.presentation.databinding.ItemPreferencesEntryBinding
import fr.telrobex.presentation.model.PreferencesEntry
import fr.telrobex.presentation.model.PreferencesItem

class EntryViewHolder(val binding: ItemPreferencesEntryBinding) :
    BaseMonEspaceViewHolder<PreferencesEntry>(binding.root) {
    override fun bind(
        item: PreferencesEntry,
        onItemClicked: (item: PreferencesItem, view: View) -> Unit
    ) {
        binding.entryLabel.setText(item.title)
        binding.root.setOnClickListener {
            onItemClicked(item, binding.root)
        }
    }
}
