/*
 * Tells ListAdapter how to diff search rows. Only two city rows with equal cities count as the
 * same item, so placeholder, error and state rows are always diffed as removed and inserted.
 * Contents compare by equals.
 */
package fr.telrobex.outremer.home.weather

import androidx.recyclerview.widget.DiffUtil
import fr.telrobex.outremer.home.weather.SearchCityUiModel.CitySearchItem

class ContentDiffCallback : DiffUtil.ItemCallback<SearchCityUiModel>() {

    override fun areItemsTheSame(
        oldItem: SearchCityUiModel,
        newItem: SearchCityUiModel
    ): Boolean {
        return oldItem is CitySearchItem
                && newItem is CitySearchItem
                && oldItem.city == newItem.city
    }

    override fun areContentsTheSame(
        oldItem: SearchCityUiModel,
        newItem: SearchCityUiModel
    ): Boolean {
        return oldItem == newItem
    }
}
