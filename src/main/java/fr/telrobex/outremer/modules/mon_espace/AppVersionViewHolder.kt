/*
 * Binds a row with the app's title and version, and after repeated taps on its container shows
 * debug views holding the Airship channel id.
 */
package fr.telrobex.outremer.modules.mon_espace

import android.view.View
import androidx.core.view.isVisible
import com.urbanairship.UAirship
import fr.telrobex.outremer.databinding.ItemPreferencesAppVersionBinding
import fr.telrobex.outremer.model.PreferencesAppVersion
import fr.telrobex.outremer.model.PreferencesItem

class AppVersionViewHolder(val binding: ItemPreferencesAppVersionBinding) :
    BaseMonEspaceViewHolder<PreferencesAppVersion>(binding.root) {

    /**
     * Kept on the holder and never reset by bind, so taps add up across rebinds; taps one to nine
     * bring it to 9.
     */
    var counter = 0

    override fun bind(item: PreferencesAppVersion, onItemClicked: (PreferencesItem, View) -> Unit) {
        with(binding) {
            versionLabel.text = item.title
            versionValue.text = item.appVersion

            // On the tenth tap, reveal the Airship channel id for debugging
            binding.versionContainer.setOnClickListener {
                if (counter == 9) {
                    binding.debugLabel.isVisible = true
                    binding.debugValue.isVisible = true
                    val airshipChannelId = UAirship.shared().channel.id
                    binding.debugValue.text = airshipChannelId
                }
                // Counted after the check, so later taps move past 9 and the debug views are
                // filled only once.
                counter++
            }
        }
    }
}
