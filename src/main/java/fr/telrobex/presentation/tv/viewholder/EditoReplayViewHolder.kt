/*
 * Binds one editorial section: a title row that expands or collapses a nested vertical list of
 * replays fed to a ReplaysAdapter. The expand state lives in the holder, and each bind builds a
 * fresh adapter for the section's items. Widget clicks are passed upward with the section's root
 * view.
 */
package fr.telrobex.presentation.tv.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.presentation.R
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.databinding.ItemEditoReplaysBinding
import fr.telrobex.presentation.model.video.EditorializedReplayModel
import fr.telrobex.presentation.model.video.GoUpModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.adapter.ReplaysAdapter
import timber.log.Timber

class EditoReplayViewHolder constructor(
    private val binding: ItemEditoReplaysBinding,
    private val imageLoader: ImageLoader,
    private val onWidgetClicked: (VideoItemModel, position: Int, view: View) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Belongs to the holder instance, not the model; bind does not reset it, so a recycled holder
     * keeps the expand state it already had.
     */
    private var isExtended = false

    fun bind(
        model: EditorializedReplayModel,
        onWidgetClicked: (Any, position: Int, view: View) -> Unit
    ) {

        with(itemView) {
            binding.editoTitle.text = model.label

            // Reads the flag before flipping it. From false, the list becomes visible with the up
            // arrow; the next click hides it and shows the down arrow.
            itemView.setOnClickListener {
                binding.editoReplays.visibility = (if (!isExtended) View.VISIBLE else View.GONE)
                binding.collapseBtn.setImageResource(if (isExtended) R.drawable.ic_arrow_black_down else R.drawable.ic_arrow_black_up)
                isExtended = !isExtended
            }

            binding.editoReplays.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            ReplaysAdapter(
                imageLoader
            ) { widget, _, _ ->
                onWidgetClicked.invoke(widget, 0, itemView)
                Timber.d("Click event => $widget")
            }.apply {
                binding.editoReplays.adapter = this
                val list = mutableListOf<Any>()
                list.addAll(model.items)
                // The go-up row is appended only past six items. Seven replays give eight rows,
                // while exactly six give six rows and no go-up row.
                if (list.size > 6) {
                    list.add(GoUpModel(Unit))
                }
                updateItems(list)
            }
        }
    }
}
