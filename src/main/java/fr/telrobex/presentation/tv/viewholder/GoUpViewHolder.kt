/*
 * Binds a go-up row so that tapping it passes the model, a position and the row view to the
 * callback given at construction.
 */
package fr.telrobex.presentation.tv.viewholder

import android.view.View
import fr.telrobex.presentation.databinding.ItemGoUpBinding
import fr.telrobex.presentation.model.video.BaseReplaysViewHolder
import fr.telrobex.presentation.model.video.GoUpModel

class GoUpViewHolder constructor(
    private val onGoUpClicked: (GoUpModel, position: Int, view: View) -> Unit,
    private val binding: ItemGoUpBinding
) :
    BaseReplaysViewHolder<GoUpModel>(binding.root) {

    override fun bind(
        itemCount: Int,
        model: GoUpModel,
        onItemClicked: (Any, position: Int, view: View) -> Unit
    ) {
        with(binding.root) {
            // Adds one to bindingAdapterPosition, so the first row reports 1. The onItemClicked
            // argument of bind is not called here.
            setOnClickListener { onGoUpClicked.invoke(model, bindingAdapterPosition + 1, this) }
        }
    }
}
