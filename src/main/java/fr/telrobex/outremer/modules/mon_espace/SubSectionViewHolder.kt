/*
 * Shows one sub-section row of the preferences list: a status icon, a territory label and a spoken
 * description for screen readers, plus a click callback. The onboarding flag picks between two
 * branches. In both, a present territory gets its name as the label. A missing territory always
 * ends with the cross icon and no description, whatever the first `when` set.
 */
package fr.telrobex.outremer.modules.mon_espace

import android.view.View

import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.outremer.R
import fr.telrobex.outremer.databinding.ItemPreferencesSubSectionBinding
import fr.telrobex.outremer.model.MonEspaceItemEnum
import fr.telrobex.outremer.model.PreferencesItem
import fr.telrobex.outremer.model.PreferencesSubSection

class SubSectionViewHolder(val binding: ItemPreferencesSubSectionBinding)
    : BaseMonEspaceViewHolder<PreferencesSubSection>(binding.root) {

    /**
     * Any icon or description set here is overwritten further down when `territory` is null, so
     * the second block decides the final state.
     */
    override fun bind(item: PreferencesSubSection, onItemClicked: ((item: PreferencesItem, view: View) -> Unit)) {
        with(binding) {
            when {
                // The principal case must come first, because any principal onboarding item also
                // matches the next branch. With index 1 and itemCount 3, the reader hears
                // "<territory>, mon territoire principal, territoire 1 sur 3".
                item.isOnBoarding && item.isPrincipal -> {
                    check.setImageResource(R.drawable.ic_home_onboarding)
                    itemView.contentDescription =
                        "${item.territory}, mon territoire principal, territoire ${item.index} sur ${item.itemCount}"
                }

                item.isOnBoarding -> {
                    check.setImageResource(R.drawable.ic_check)
                    itemView.contentDescription =
                        "${item.territory}, territoire ${item.index} sur ${item.itemCount}"
                }
                else -> {}
            }

            if (item.isOnBoarding) {
                // `let` returns Unit here, which is non-null, so `run` runs only when `territory`
                // is null.
                item.territory?.let { subscriptionText.text = it } ?: run {
                    check.setImageResource(R.drawable.ic_cross_onboarding)
                    itemView.contentDescription = null
                    // Only NOTIFS and DISABLED_NOTIFS get a fallback label; any other id keeps the
                    // text left from a previously bound item.
                    if (item.id == MonEspaceItemEnum.NOTIFS) {
                        subscriptionText.text =
                            root.context.getString(R.string.mon_espace_no_other_territory_selected)
                    } else if (item.id == MonEspaceItemEnum.DISABLED_NOTIFS) {
                        subscriptionText.text =
                            root.context.getString(R.string.mon_espace_notification_disabled)
                    }
                }
                // Applied to every onboarding row, whether or not it has a territory.
                AccessibilityHelper.disableDoubleTapToActivate(itemView)
            } else {
                item.territory?.let {
                    subscriptionText.text = it
                    check.setImageResource(R.drawable.ic_check)
                    itemView.contentDescription = "${item.territory}, territoire ${item.index} sur ${item.itemCount}"}
                    ?: run {
                    check.setImageResource(R.drawable.ic_cross_onboarding)
                    itemView.contentDescription = null
                    subscriptionText.text = root.context.getString(R.string.mon_espace_no_other_territory_selected)
                }
            }

            // The listener is set again on every bind, so a recycled view always reports its
            // current item.
            root.setOnClickListener { onItemClicked(item, root) }

        }
    }
}
