/*
 * Binds a show-more row. It shows the model's label, marks the text as a button for accessibility,
 * picks a spoken description for podcasts or videos from isAudio, and on a click hands the model
 * back through the constructor callback.
 */
package fr.telrobex.outremer.tv

import android.view.View

import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.outremer.R
import fr.telrobex.outremer.databinding.ItemReplaysShowMoreBinding
import fr.telrobex.outremer.model.video.BaseReplaysViewHolder
import fr.telrobex.outremer.model.video.ShowMoreModel

class ShowMoreViewHolder(
    private val onShowMoreClicked: (
        item: ShowMoreModel,
        adapterPosition: Int,
        itemView: View,
    ) -> Unit,
    val binding: ItemReplaysShowMoreBinding,
) : BaseReplaysViewHolder<ShowMoreModel>(binding.root) {

    override fun bind(
        modelsCount: Int,
        model: ShowMoreModel,
        onItemClicked: (Any, Int, View) -> Unit
    ) {
        itemView.apply {
            with(binding) {
                showMoreText.setText(model.label)
                AccessibilityHelper.setViewAsAButton(showMoreText)

                // The description is set on every bind in both branches, so a recycled holder
                // never keeps the text from its previous model.
                if (model.isAudio) {
                    showMoreText.contentDescription = context.getString(R.string.content_description_show_more_podcasts)
                } else {
                    showMoreText.contentDescription = context.getString(R.string.content_description_show_more_videos)
                }

                // This resolves to itemView's listener, so the whole row is clickable. The
                // position is read at click time and shifted by one: a row bound at position 10
                // reports 11, and a holder no longer bound (-1) reports 0.
                setOnClickListener {
                    onShowMoreClicked(model, bindingAdapterPosition + 1, itemView)
                }
            }
        }
    }
}
