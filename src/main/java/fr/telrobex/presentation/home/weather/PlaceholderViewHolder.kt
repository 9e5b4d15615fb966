/*
 * Bare view holder for placeholder rows; it binds nothing.
 */
package fr.telrobex.presentation.home.weather

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view : View) : RecyclerView.ViewHolder(view)	{
    companion object {
        /**
         * The layout id is the adapter's view type, inflated with attachToRoot false so
         * RecyclerView adds the view itself.
         */
        fun from(parent: ViewGroup, layout: Int) : RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(layout, parent, false)
            return PlaceholderViewHolder(view)
        }
    }
}
