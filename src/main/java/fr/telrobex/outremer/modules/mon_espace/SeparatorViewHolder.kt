/*
 * Binds a separator row whose colour depends on whether it belongs to onboarding, and forwards
 * clicks on it like any other row.
 */
package fr.telrobex.outremer.modules.mon_espace

import android.view.View

import androidx.core.content.ContextCompat

import fr.telrobex.outremer.R
import fr.telrobex.outremer.databinding.ItemPreferencesSeparatorBinding
import fr.telrobex.outremer.model.PreferencesItem
import fr.telrobex.outremer.model.PreferencesSeparator

class SeparatorViewHolder(val binding: ItemPreferencesSeparatorBinding) :
    BaseMonEspaceViewHolder<PreferencesSeparator>(binding.root) {
    override fun bind(
        item: PreferencesSeparator,
        onItemClicked: (preferencesItem: PreferencesItem, clickedView: View) -> Unit
    ) {
        binding.apply {
            // Both branches set a colour, so a recycled separator never keeps the colour of its
            // previous item.
            separator.setBackgroundColor(
                if (item.isOnBoarding) ContextCompat.getColor(
                    binding.root.context,
                    R.color.blue_006279
                ) else ContextCompat.getColor(binding.root.context, R.color.blue_E5F2F5)
            )
            root.setOnClickListener {
                onItemClicked(item, root)
            }
        }
    }
}
