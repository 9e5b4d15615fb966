/*
 * Binds a group title row: it sets the text from a string resource id, marks the row as an
 * accessibility heading so screen readers can jump between groups, and colors the text white and
 * the separator blue. The switch callback is not used.
 */
package fr.telrobex.outremer.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import fr.telrobex.outremer.R
import fr.telrobex.outremer.databinding.ItemOceanBinding
import fr.telrobex.outremer.model.SwitchGroupTitle

class SwitchGroupViewHolder(val binding: ItemOceanBinding) :
    BaseSwitchViewHolder<SwitchGroupTitle>(binding.root) {

    override fun bind(item: SwitchGroupTitle, onSwitchChange: (SwitchEvent, View) -> Unit) {
        binding.root.apply {
            binding.oceanText.apply {
                text = context.getString(item.title)
            }

            ViewCompat.setAccessibilityHeading(this, true)

            binding.oceanText.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            binding.separator.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.blue_00495B
                )
            )
        }
    }
}
