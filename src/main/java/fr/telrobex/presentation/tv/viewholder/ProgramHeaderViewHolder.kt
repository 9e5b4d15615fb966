/*
 * Holds a program header row in the replays list. Its bind sets no text and no click listener,
 * leaving the view as inflated.
 */
package fr.telrobex.presentation.tv.viewholder

import android.view.View
import fr.telrobex.presentation.model.video.BaseReplaysViewHolder
import fr.telrobex.presentation.model.video.ProgramHeaderModel

class ProgramHeaderViewHolder constructor(
    private val onGoUpClicked: (ProgramHeaderModel, position: Int, view: View) -> Unit,
    itemView: View
) :
    BaseReplaysViewHolder<ProgramHeaderModel>(itemView) {

    override fun bind(
        itemCount: Int,
        model: ProgramHeaderModel,
        onItemClicked: (Any, position: Int, view: View) -> Unit
    ) {
    }
}
