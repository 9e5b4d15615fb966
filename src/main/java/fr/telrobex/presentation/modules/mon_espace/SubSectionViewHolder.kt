/*
 * Binds one territory row of the preferences list, choosing its icon, label and spoken
 * accessibility description from the item's onboarding flag, principal flag and whether a
 * territory is set. Binding runs in two passes: the first sets the icon and description for every
 * case, then a second, onboarding-only pass sets the label and overrides the first pass when no
 * territory is present. Clicks go back through the callback passed to bind.
 */
package fr.telrobex.presentation.modules.mon_espace

import android.view.View

import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.ItemPreferencesSubSectionBinding
import fr.telrobex.presentation.model.MonEspaceItemEnum
import fr.telrobex.presentation.model.PreferencesItem
import fr.telrobex.presentation.model.PreferencesSubSection

class SubSectionViewHolder(val binding: ItemPreferencesSubSectionBinding) :
    BaseMonEspaceViewHolder<PreferencesSubSection>(binding.root) {

    /**
     * For example, a non-onboarding item with territory "Nord", index 2 and itemCount 5 is read as
     * "Nord, territoire 2 sur 5" with a check icon.
     */
    override fun bind(item: PreferencesSubSection, onItemClicked: (PreferencesItem, View) -> Unit) {
        with(binding) {
            // In onboarding this branch leaves the label alone; the second block below sets it.
            if (item.isOnBoarding) {
                if (item.isPrincipal) {
                    check.setImageResource(R.drawable.ic_home_onboarding)
                    itemView.contentDescription =
                        "${item.territory}, mon territoire principal, territoire ${item.index} sur ${item.itemCount}"
                } else {
                    check.setImageResource(R.drawable.ic_check)
                    itemView.contentDescription = "${item.territory}, territoire ${item.index} sur ${item.itemCount}"
                }
            } else if (item.territory != null) {
                subscriptionText.setText(item.territory)
                check.setImageResource(R.drawable.ic_check)
                itemView.contentDescription = "${item.territory}, territoire ${item.index} sur ${item.itemCount}"
            } else {
                check.setImageResource(R.drawable.ic_cross_onboarding)
                itemView.contentDescription = null
                subscriptionText.setText(root.context.getString(R.string.mon_espace_no_other_territory_selected))
            }

            if (item.isOnBoarding) {
                if (item.territory != null) {
                    subscriptionText.setText(item.territory)
                } else {
                    // Replaces the icon and description that the first block set for a null
                    // onboarding territory.
                    check.setImageResource(R.drawable.ic_cross_onboarding)
                    itemView.contentDescription = null
                    when (item.id) {
                        MonEspaceItemEnum.NOTIFS -> {
                            subscriptionText.setText(root.context.getString(R.string.mon_espace_no_other_territory_selected))
                        }
                        MonEspaceItemEnum.DISABLED_NOTIFS -> {
                            subscriptionText.setText(root.context.getString(R.string.mon_espace_notification_disabled))
                        }

                        else -> {}
                    }
                }
                AccessibilityHelper.disableDoubleTapToActivate(itemView)
            }

            // Set on every bind so that a reused holder reports its current item, not the previous
            // one.
            root.setOnClickListener { onItemClicked(item, binding.root) }
        }
    }
}
