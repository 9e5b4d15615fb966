/*
 * Binds an explanatory text row: the string resource becomes both the shown text and its content
 * description, and the color is yellow during onboarding and blue otherwise. The switch callback
 * is not used.
 */
package fr.telrobex.outremer.adapter

import android.view.View
import androidx.core.content.ContextCompat
import fr.telrobex.outremer.R
import fr.telrobex.outremer.databinding.ItemPresentationTextBinding
import fr.telrobex.outremer.model.SwitchPresentationText

class SwitchPresentationTextViewHolder(val binding: ItemPresentationTextBinding) :
    BaseSwitchViewHolder<SwitchPresentationText>(binding.root) {

    override fun bind(item: SwitchPresentationText, onSwitchChange: (SwitchEvent, View) -> Unit) {
        binding.otherText.setText(item.text)
        // Resolved from the same resource id, so screen readers read exactly the shown text.
        binding.otherText.contentDescription =
            binding.otherText.context.getString(item.text)

        binding.otherText.apply {

            setTextColor(
                if (item.isOnBoarding)
                    ContextCompat.getColor(context, R.color.yellow_FFC300)
                else
                    ContextCompat.getColor(context, R.color.blue_00495B)
            )
        }
    }
}
