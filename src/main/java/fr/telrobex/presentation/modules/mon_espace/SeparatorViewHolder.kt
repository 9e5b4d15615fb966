/*
 * Binds a separator row, colouring its line by whether the item belongs to onboarding and passing
 * clicks on to the adapter's callback.
 */
package fr.telrobex.presentation.modules.mon_espace

import android.view.View

import androidx.core.content.ContextCompat

import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.ItemPreferencesSeparatorBinding
import fr.telrobex.presentation.model.PreferencesItem
import fr.telrobex.presentation.model.PreferencesSeparator

class SeparatorViewHolder(val binding: ItemPreferencesSeparatorBinding) :
	BaseMonEspaceViewHolder<PreferencesSeparator>(binding.root) {

	override fun bind(item: PreferencesSeparator, onItemClicked: (PreferencesItem, View) -> Unit) {
		// Both branches set a colour so a recycled holder never keeps the previous item's colour.
		if(item.isOnBoarding){
			binding.separator.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.blue_006279))
		}else {
			binding.separator.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.blue_E5F2F5))
		}
		// The listener is replaced on every bind so it captures the current item.
		binding.root.setOnClickListener {
			onItemClicked.invoke(item, binding.root)
		}
	}
}
