/*
 * Binds one section header row of the preferences list: its icon, its label, a heading role for
 * accessibility, and a click that passes the item and the root view to the adapter's callback.
 * Onboarding sections hide the arrow and turn the text white, and every other section restores
 * both.
 */
package fr.telrobex.outremer.modules.mon_espace

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.outremer.databinding.ItemPreferencesSectionBinding
import fr.telrobex.outremer.model.PreferencesItem
import fr.telrobex.outremer.model.PreferencesSection

class SectionViewHolder(val binding: ItemPreferencesSectionBinding) :
    BaseMonEspaceViewHolder<PreferencesSection>(binding.root) {

    /**
     * Captured once at construction, before any bind changes the colour, so a reused holder can
     * return to the layout's colours after an onboarding bind.
     */
    private val defaultTextColors = binding.monEsapceText.textColors

    override fun bind(
        item: PreferencesSection,
        onItemClicked: (preferencesItem: PreferencesItem, clickedView: View) -> Unit
    ) {
        binding.apply {
            if (item.isOnBoarding) {
                monEspaceRightArrow.visibility = View.GONE
                monEsapceText.setTextColor(ContextCompat.getColor(root.context, android.R.color.white))
                AccessibilityHelper.disableDoubleTapToActivate(itemView)
            } else {
                monEspaceRightArrow.visibility = View.VISIBLE
                monEsapceText.setTextColor(defaultTextColors)
                // Removes any accessibility delegate on itemView, undoing what an earlier bind of
                // this reused view may have set.
                ViewCompat.setAccessibilityDelegate(itemView, null)
            }
            monEspaceIcon.setImageResource(item.itemIcon)
            monEsapceText.text = root.context.getString(item.itemText)
            ViewCompat.setAccessibilityHeading(
                itemView,
                true
            ) // On indique l'accesibilté comme TitleView
            root.setOnClickListener {
                onItemClicked(item, root)
            }
        }
    }
}
