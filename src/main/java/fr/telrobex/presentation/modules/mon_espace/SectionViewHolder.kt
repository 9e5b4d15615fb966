package fr.telrobex.presentation.modules.mon_espace

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.presentation.databinding.ItemPreferencesSectionBinding
import fr.telrobex.presentation.model.PreferencesItem
import fr.telrobex.presentation.model.PreferencesSection

class SectionViewHolder(val binding: ItemPreferencesSectionBinding) :
	BaseMonEspaceViewHolder<PreferencesSection>(binding.root) {

	private val defaultTextColors = binding.monEsapceText.textColors

	/**
	 * Onboarding sections hide the arrow, use white text and turn off the double-tap hint. The
	 * else branch restores the arrow, text colour and double-tap hint for holders recycled from
	 * onboarding items.
	 */
	override fun bind(item: PreferencesSection, onItemClicked: (PreferencesItem, View) -> Unit) {
		if (item.isOnBoarding) {
			//Title Onboarding
			binding.monEspaceRightArrow.visibility = View.GONE
			binding.monEsapceText.setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.white))
			AccessibilityHelper.disableDoubleTapToActivate(itemView)

		} else {
			binding.monEspaceRightArrow.visibility = View.VISIBLE
			binding.monEsapceText.setTextColor(defaultTextColors)
			ViewCompat.setAccessibilityDelegate(itemView, null)
		}
		binding.monEspaceIcon.setImageResource(item.itemIcon)
		binding.monEsapceText.text = binding.root.context.getString(item.itemText)

		// Every section row is announced as an accessibility heading.
		ViewCompat.setAccessibilityHeading(itemView, true)

		binding.root.setOnClickListener {
			onItemClicked.invoke(item, binding.root)
		}
	}
}
