/*
 * Holds the static empty-state view for the city search list; it binds no data, so the factory
 * below is its only logic.
 */
package fr.telrobex.outremer.home.weather.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.telrobex.outremer.R

class EmptyStateSearchCityViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    companion object{
        fun from(parent: ViewGroup): RecyclerView.ViewHolder{
            // The parent supplies layout params, and false leaves attaching to RecyclerView, which
            // adds item views itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_empty_state_search_city,parent, false)
            return EmptyStateSearchCityViewHolder(
                view
            )
        }
    }
}
