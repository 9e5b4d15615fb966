/*
 * Shows the app version row of the preferences list and, as a hidden debug path, reveals the
 * Airship channel id once the row container has been tapped enough times. The tap count is a field
 * of the holder and bind never resets it, so taps add up across every item this holder is bound
 * to.
 */
package fr.telrobex.presentation.modules.mon_espace

import android.view.View
import androidx.core.view.isVisible
import com.urbanairship.UAirship
import fr.telrobex.presentation.databinding.ItemPreferencesAppVersionBinding
import fr.telrobex.presentation.model.PreferencesAppVersion
import fr.telrobex.presentation.model.PreferencesItem

class AppVersionViewHolder(val binding: ItemPreferencesAppVersionBinding) :
    BaseMonEspaceViewHolder<PreferencesAppVersion>(binding.root) {
    var counter: Int = 0
    override fun bind(
        item: PreferencesAppVersion,
        onItemClicked: (item: PreferencesItem, view: View) -> Unit
    ) {
        binding.versionLabel.setText(item.title)
        binding.versionValue.text = item.appVersion
        // The tenth tap on the version row reveals the Airship channel id
        binding.versionContainer.setOnClickListener {
            // The check runs before the increment, so taps one to nine raise counter to 9 and the
            // tenth tap shows the id. Later taps skip this branch because counter keeps growing,
            // but the debug views stay visible.
            if (counter == 9) {
                binding.debugLabel.isVisible = true
                binding.debugValue.isVisible = true
                val id = UAirship.shared().channel.id
                binding.debugValue.text = id
            }
            counter++
        }
    }
}
