/*
 * Binds a clickable preferences row that shows its title.
 */
package fr.telrobex.outremer.modules.mon_espace

import android.view.View
import fr.telrobex.outremer.databinding.ItemPreferencesEntryBinding
import fr.telrobex.outremer.model.PreferencesEntry
import fr.telrobex.outremer.model.PreferencesItem

class EntryViewHolder(val binding: ItemPreferencesEntryBinding) :
    BaseMonEspaceViewHolder<PreferencesEntry>(binding.root) {

    override fun bind(item: PreferencesEntry, onItemClicked: (PreferencesItem, View) -> Unit) {
        with(binding) {
            entryLabel.text = item.title
            // Each click passes the bound item and the row view back to the callback, which the
            // activity routes by the item's id.
            root.setOnClickListener {
                onItemClicked(item, root)
            }
        }
    }


}
