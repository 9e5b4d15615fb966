/*
 * Shows an explanatory text row. The same string resource is used for the visible text and the
 * content description. It is coloured yellow during onboarding and blue otherwise.
 */
package fr.telrobex.presentation.adapter

import android.view.View
import androidx.core.content.ContextCompat
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.ItemPresentationTextBinding
import fr.telrobex.presentation.model.SwitchPresentationText

class SwitchPresentationTextViewHolder(val binding: ItemPresentationTextBinding) : BaseSwitchViewHolder<SwitchPresentationText>(binding.root) {
    override fun bind(item: SwitchPresentationText, onSwitchChange: (SwitchEvent, View) -> Unit) {
        binding.otherText.apply {
            // item.text is a string resource id, so setText(Int) resolves it.
            this.setText(item.text)
            contentDescription = context.getString(item.text)
            setTextColor(
                if (item.isOnBoarding) {
                    ContextCompat.getColor(context, R.color.yellow_FFC300)
                } else {
                    ContextCompat.getColor(context, R.color.blue_00495B)
                },
            )
        }
    }
}
