/*
 * Declares a generic RecyclerView view holder whose subclasses fill a row from a model of type T.
 */
package fr.telrobex.presentation.model.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseReplaysViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Receives the list's item count and a click callback that gets the data as Any, a position
     * and the view.
     */
    abstract fun bind(itemCount: Int, model: T, onItemClicked: (data: Any, position: Int, view: View) -> Unit)
}
