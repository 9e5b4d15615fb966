/*
 * Shows a section header row by setting its label from the item's title; it ignores the click
 * callback, so headers are not clickable.
 */
package fr.telrobex.outremer.modules.mon_espace

import android.view.View

import fr.telrobex.outremer.databinding.ItemPreferencesTitleBinding
import fr.telrobex.outremer.model.PreferencesItem
import fr.telrobex.outremer.model.PreferencesTitle

class TitleViewHolder(val binding: ItemPreferencesTitleBinding)
    : BaseMonEspaceViewHolder<PreferencesTitle>(binding.root) {

    override fun bind(item: PreferencesTitle, onItemClicked: ((item: PreferencesItem, view: View) -> Unit)) {
        binding.aboutLabel.setText(item.title)
    }
}
