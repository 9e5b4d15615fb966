/*
 * Binds a title row of the preferences list by writing the item's title into its label; the click
 * callback is not used.
 */
package fr.telrobex.presentation.modules.mon_espace

import android.view.View

import fr.telrobex.presentation.databinding.ItemPreferencesTitleBinding
import fr.telrobex.presentation.model.PreferencesItem
import fr.telrobex.presentation.model.PreferencesTitle

class TitleViewHolder(val binding: ItemPreferencesTitleBinding) : BaseMonEspaceViewHolder<PreferencesTitle>(binding.root) {

    override fun bind(item: PreferencesTitle, onItemClicked: (PreferencesItem, View) -> Unit) {
        binding.aboutLabel.setText(item.title)
    }
}
