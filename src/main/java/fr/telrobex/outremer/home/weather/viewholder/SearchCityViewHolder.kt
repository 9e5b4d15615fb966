/*
 * Displays one city from the search results and passes taps on the whole row to a
 * CityClickListener. The from factory inflates the row, and the row does nothing on tap until
 * bindData has run.
 */
package fr.telrobex.outremer.home.weather.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.telrobex.domain.weather.model.City
import fr.telrobex.outremer.databinding.ItemSearchCityBinding
import fr.telrobex.outremer.home.weather.CityClickListener

class SearchCityViewHolder(val binding: ItemSearchCityBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object{
        fun from(parent: ViewGroup): RecyclerView.ViewHolder{

            val binding = ItemSearchCityBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return SearchCityViewHolder(
                binding
            )
        }
    }
    fun bindData(city: City,clickItemListener:CityClickListener){
        binding.cityName.text = city.name
        // The listener is set on every bind, so a recycled holder replaces its old listener and
        // reports the city it now shows, not a previous one.
        itemView.setOnClickListener {
            clickItemListener.onClick(city)
        }
    }
}
