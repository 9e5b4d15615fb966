/*
 * Shows a "no result" row in the city search list: the companion factory inflates the binding,
 * then bind fills in the user's query.
 */
package fr.telrobex.presentation.home.weather.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.LayoutNoResultSearchCityBinding

class NoResultViewHolder(val binding: LayoutNoResultSearchCityBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The string resource is formatted with the query, so it is expected to hold one format
     * placeholder; String.format uses the default locale.
     */
    fun bind(entrySearch: String) {
        val textFormat = itemView.context.getString(R.string.no_result_for_query_search_city)
        binding.noResultForQueryText.text = String.format(textFormat, entrySearch)
    }

    companion object {
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = LayoutNoResultSearchCityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return NoResultViewHolder(binding)
        }
    }
}
