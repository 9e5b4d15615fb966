/*
 * Fills one drawer row from a DrawerItem: its accessibility text, name colour, background and icon
 * all follow the item's fields, and a click anywhere on the row reports the item along with the
 * row view.
 */
package fr.telrobex.presentation.adapter.drawer

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.ItemDrawerBinding
import fr.telrobex.presentation.model.drawer.DrawerItem
import fr.telrobex.presentation.view.bottom_nav_bar.dpToPx

class DrawerItemViewHolder(val binding: ItemDrawerBinding) : BaseDrawerViewHolder<DrawerItem>(binding.root) {
    override fun bind(item: DrawerItem, onItemClicked: (DrawerItem, View) -> Unit) {
        with(itemView) {
            binding.run {
                principalImage.isVisible = item.isPrincipal
                // Principal rows announce only the name; other rows also announce index and
                // itemCount, both turned into strings for the format.
                root.contentDescription = if (item.isPrincipal) {
                    context.getString(R.string.content_description_principal_territory, item.territoryName)
                } else {
                    context.getString(R.string.content_description_other_territory,
                        item.territoryName, item.index.toString(), item.itemCount.toString())
                }
                // Both branches set a colour, so a recycled holder never keeps the colour of a
                // previous item.
                territoryName.setTextColor(if (item.isSelected) ContextCompat.getColor(territoryName.context, R.color.yellow_FFC300) else ContextCompat.getColor(territoryName.context, android.R.color.white))
                territoryName.text = item.territoryName
                // Setting null for unclicked rows removes a background left by an earlier bind of
                // the reused view.
                bgContainer.background = if (item.isClicked) ContextCompat.getDrawable(context, R.drawable.selected_drawer_bg) else null
                // The portal entry gets its own icon without indentation
                if (item.territoryName == "Portail Outre-mer la 1ère") {
                    territoryIcon.setImageResource(R.drawable.ic_drawer_portail)
                    (territoryIcon.setPadding(0,0,0,0))
                } else {
                    territoryIcon.setImageResource(R.drawable.ic_dot_drawer)
                    // Dot icons get a left padding of 8 passed through dpToPx; the branch above
                    // resets it to 0.
                    territoryIcon.setPadding(territoryIcon.dpToPx(8F), 0,0,0 )
                }

                // setOnClickListener resolves to itemView, the with receiver, so the whole row
                // listens and itemView is passed as the View.
                setOnClickListener { onItemClicked(item, this@with) }
            }
        }
    }

}
