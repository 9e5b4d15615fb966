/*
 * Tells the list adapter whether two search rows are the same item and whether their content
 * changed.
 */
package fr.telrobex.presentation.home.weather

import androidx.recyclerview.widget.DiffUtil

internal class ContentDiffCallback : DiffUtil.ItemCallback<SearchCityUiModel>() {
    override fun areItemsTheSame(
        oldItem: SearchCityUiModel,
        newItem: SearchCityUiModel
    ): Boolean {
        // Only city rows can match, and only by city; placeholders and state rows never match, so
        // they are replaced, not moved.
        return oldItem is SearchCityUiModel.CitySearchItem && newItem is SearchCityUiModel.CitySearchItem && oldItem.city == newItem.city
    }

    override fun areContentsTheSame(
        oldItem: SearchCityUiModel,
        newItem: SearchCityUiModel
    ): Boolean {
        // Relies on the equality of the ui model subtypes.
        return oldItem == newItem
    }

}
