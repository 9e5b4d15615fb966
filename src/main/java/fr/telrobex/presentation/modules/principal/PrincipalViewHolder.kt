package fr.telrobex.presentation.modules.principal

import android.view.View
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.presentation.R
import fr.telrobex.presentation.adapter.BaseSwitchViewHolder
import fr.telrobex.presentation.adapter.SwitchEvent
import fr.telrobex.presentation.databinding.ItemPrincipalBinding
import fr.telrobex.presentation.model.PrincipalItem
import fr.telrobex.presentation.utils.MediaUtils

/**
 * One territory of the main-territory list: its map, selected while it is the principal one. A tap
 * on another territory makes it the principal and reports it with its list position (its rank).
 */
class PrincipalViewHolder(val binding: ItemPrincipalBinding) : BaseSwitchViewHolder<PrincipalItem>(binding.root) {
    override fun bind(item: PrincipalItem, onSwitchChange: (SwitchEvent, View) -> Unit) {
        binding.territoryName.text = item.territoryName
        binding.principalIcon.setImageResource(
            MediaUtils.getOtherTerritoryImage(AirshipUtils.getTagFromTerritoryName(item.territoryName), item.isPrincipal)
        )
        binding.containerPrincipal.contentDescription =
            binding.root.context.getString(R.string.content_description_principal_territory, item.territoryName)
        binding.containerPrincipal.isSelected = item.isPrincipal
        binding.containerPrincipal.setOnClickListener {
            if (!item.isPrincipal) {
                item.isPrincipal = true
                bind(item, onSwitchChange)
                onSwitchChange(SwitchEvent("on", item.territoryName, item.territoryRank), itemView)
            }
        }
    }
}
