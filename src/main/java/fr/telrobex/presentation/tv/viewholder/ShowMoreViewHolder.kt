/*
 * Binds a "show more" row. It shows the model's label, marks the text as a button for
 * accessibility, and sends taps on the whole row to the callback with a position that starts at 1.
 */
package fr.telrobex.presentation.tv.viewholder

import android.view.View
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.ItemReplaysShowMoreBinding
import fr.telrobex.presentation.model.video.BaseReplaysViewHolder
import fr.telrobex.presentation.model.video.ShowMoreModel

class ShowMoreViewHolder constructor(
    private val onShowMoreClicked: (ShowMoreModel, position: Int, view: View) -> Unit,
    val binding: ItemReplaysShowMoreBinding
) :
    BaseReplaysViewHolder<ShowMoreModel>(binding.root) {
    override fun bind(
        itemCount: Int,
        model: ShowMoreModel,
        onItemClicked: (Any, position: Int, view: View) -> Unit
    ) {

        with(itemView) {
            binding.showMoreText.text = model.label
            AccessibilityHelper.setViewAsAButton(binding.showMoreText)
            // Screen readers hear a fixed podcasts or videos description chosen by isAudio,
            // instead of the label text shown on screen.
            if (model.isAudio) {
                binding.showMoreText.contentDescription = context.getString(R.string.content_description_show_more_podcasts)
            } else {
                binding.showMoreText.contentDescription = context.getString(R.string.content_description_show_more_videos)
            }
            // The listener sits on the row itself, not the text, so a tap anywhere on the row
            // triggers it. The reported position is bindingAdapterPosition plus one.
            setOnClickListener { onShowMoreClicked.invoke(model, bindingAdapterPosition + 1, this) }
        }
    }
}
