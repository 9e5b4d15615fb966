/*
 * Shows a group title row. It sets the title from a string resource, forces white text and a blue
 * separator, and marks the row as an accessibility heading. It never calls the switch callback.
 */
package fr.telrobex.presentation.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.ItemOceanBinding
import fr.telrobex.presentation.model.SwitchGroupTitle

class SwitchGroupViewHolder(val binding: ItemOceanBinding) : BaseSwitchViewHolder<SwitchGroupTitle>(binding.root) {
    override fun bind(item: SwitchGroupTitle, onSwitchChange: (SwitchEvent, View) -> Unit) {
        val view = binding.root
        // item.title is a string resource id, not text.
        binding.oceanText.text = view.context.getString(item.title)
        // Marking the row as a heading lets screen-reader users jump between groups.
        ViewCompat.setAccessibilityHeading(view, true)
        binding.oceanText.setTextColor(ContextCompat.getColor(view.context, android.R.color.white))
        binding.separator.setBackgroundColor(ContextCompat.getColor(view.context, R.color.blue_00495B))
    }
}
