/*
 * Builds one view holder per editorialized replay item and binds each item to it. Item storage and
 * position handling come from BaseAdapter. The same click callback is given to each holder twice:
 * once when the holder is created and again every time it is bound.
 */
package fr.telrobex.presentation.tv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.telrobex.presentation.base.BaseAdapter
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.databinding.ItemEditoReplaysBinding
import fr.telrobex.presentation.model.video.EditorializedReplayModel
import fr.telrobex.presentation.tv.viewholder.EditoReplayViewHolder

class EditoReplaysAdapter(
    private val imageLoader: ImageLoader,
    private val onWidgetClicked: (item: Any, position: Int, view: View) -> Unit,
):
    BaseAdapter<EditoReplayViewHolder, EditorializedReplayModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditoReplayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView attaches the returned view itself.
        val binding = ItemEditoReplaysBinding.inflate(inflater, parent, false)
        return EditoReplayViewHolder(binding, imageLoader, onWidgetClicked)
    }

    override fun onBindViewHolder(
        holder: EditoReplayViewHolder,
        item: EditorializedReplayModel,
        position: Int
    ) {
        holder.bind(item, onWidgetClicked)
    }
}
