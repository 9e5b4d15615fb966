/*
 * Shows a no-result message for a city search query. The factory builds the holder once, and bind
 * refills the text each time RecyclerView reuses it.
 */
package fr.telrobex.outremer.home.weather.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.telrobex.outremer.R
import fr.telrobex.outremer.databinding.LayoutNoResultSearchCityBinding

class NoResultViewHolder(val binding: LayoutNoResultSearchCityBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object{
        fun from(parent: ViewGroup): RecyclerView.ViewHolder{
            val binding = LayoutNoResultSearchCityBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return NoResultViewHolder(
                binding
            )
        }
    }

    fun bind(entrySearch: String) {
        // The typed query is put into the string resource's format placeholder; an empty query
        // gives the message with an empty slot.
        binding.noResultForQueryText.text =
            itemView.context.getString(R.string.no_result_for_query_search_city).format(entrySearch)
    }
}
