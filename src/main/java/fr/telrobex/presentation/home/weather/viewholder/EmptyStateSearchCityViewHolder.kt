/*
 * Supplies a static empty-state row for the city search list; nothing is bound to it after it is
 * created.
 */
package fr.telrobex.presentation.home.weather.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.telrobex.presentation.R

class EmptyStateSearchCityViewHolder(val view: View) :
    RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches each row itself.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.layout_empty_state_search_city, parent, false)

            return EmptyStateSearchCityViewHolder(view)
        }
    }
}
