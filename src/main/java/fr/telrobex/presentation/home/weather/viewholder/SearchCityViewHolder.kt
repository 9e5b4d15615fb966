/*
 * Displays one city in the search results list: the companion factory creates the holder, then the
 * adapter calls bindData for each position, which sets the name and sends taps to the listener.
 */
package fr.telrobex.presentation.home.weather.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.telrobex.domain.weather.model.City
import fr.telrobex.presentation.databinding.ItemSearchCityBinding
import fr.telrobex.presentation.home.weather.CityClickListener

class SearchCityViewHolder(val binding: ItemSearchCityBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(city: City, clickItemListener: CityClickListener) {
        binding.cityName.text = city.name

        // The listener is replaced on every bind, so a recycled row reports the city it currently
        // shows.
        itemView.setOnClickListener {
            clickItemListener.onClick(city)
        }
    }

    companion object {
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ItemSearchCityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return SearchCityViewHolder(binding)
        }
    }
}
