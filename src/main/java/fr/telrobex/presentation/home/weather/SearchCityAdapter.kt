/*
 * Drives the city search list, whose rows are placeholders, cities, a network error, an empty
 * state or a no-result message. Each state is shown by submitting a new list, and the adapter
 * starts on placeholders. Callers switch with showEmptyState, showNoResultState or submitList of
 * mapped cities. getItemViewType returns a layout id, and onCreateViewHolder maps that id back to
 * a holder. onBindViewHolder then casts the item by holder type.
 */
package fr.telrobex.presentation.home.weather

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.weather.viewholder.EmptyStateSearchCityViewHolder
import fr.telrobex.presentation.home.weather.viewholder.NoResultViewHolder
import fr.telrobex.presentation.home.weather.viewholder.SearchCityViewHolder

class SearchCityAdapter(
    private val cityClickListener: CityClickListener,
    private val retryClickListener: RetryClickListener
) : ListAdapter<SearchCityUiModel, RecyclerView.ViewHolder>(ContentDiffCallback()) {

    /**
     * Ten identical placeholders. Because areItemsTheSame is false for them, a later submit
     * removes them all instead of matching them to new rows.
     */
    private val placeholder = listOf(
        SearchCityUiModel.PlaceholderSearchItem,
        SearchCityUiModel.PlaceholderSearchItem,
        SearchCityUiModel.PlaceholderSearchItem,
        SearchCityUiModel.PlaceholderSearchItem,
        SearchCityUiModel.PlaceholderSearchItem,
        SearchCityUiModel.PlaceholderSearchItem,
        SearchCityUiModel.PlaceholderSearchItem,
        SearchCityUiModel.PlaceholderSearchItem,
        SearchCityUiModel.PlaceholderSearchItem,
        SearchCityUiModel.PlaceholderSearchItem
    )

    private val retryState = listOf(SearchCityUiModel.ErrorNetwork)

    private val emptyState = listOf(SearchCityUiModel.EmptyState)

    /**
     * Runs in the constructor, so placeholders are the first list submitted.
     */
    init {
        showPlacerHolder()
    }

    private fun showPlacerHolder() {
        submitList(placeholder)
    }

    fun showEmptyState() {
        submitList(emptyState)
    }

    /**
     * Wraps the query in a single NoResultForEntry row, replacing whatever was shown.
     */
    fun showNoResultState(entrySearch : String) {
        submitList(listOf(SearchCityUiModel.NoResultForEntry(entrySearch)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout id from getItemViewType. The placeholder branch passes that id on
        // to be inflated directly.
        return when (viewType) {
            R.layout.item_search_city -> SearchCityViewHolder.from(parent)
            R.layout.layout_placeholder_search_item -> PlaceholderViewHolder.from(parent, viewType)
            R.layout.error_network_search -> ErrorNetworkSearchViewHolder.from(parent)
            R.layout.layout_empty_state_search_city -> EmptyStateSearchCityViewHolder.from(parent)
            R.layout.layout_no_result_search_city -> NoResultViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * Layout ids serve as view types. For example, a CitySearchItem at position 0 yields
     * item_search_city, which onCreateViewHolder turns into a SearchCityViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchCityUiModel.PlaceholderSearchItem -> R.layout.layout_placeholder_search_item
            is SearchCityUiModel.ErrorNetwork -> R.layout.error_network_search
            is SearchCityUiModel.CitySearchItem -> R.layout.item_search_city
            is SearchCityUiModel.EmptyState -> R.layout.layout_empty_state_search_city
            is SearchCityUiModel.NoResultForEntry -> R.layout.layout_no_result_search_city
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    /**
     * The casts depend on getItemViewType pairing each holder type with its item subtype.
     * Placeholder and empty-state holders need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchCityViewHolder) {
            val item = getItem(position) as SearchCityUiModel.CitySearchItem
            val city = item.city
            holder.bindData(city, cityClickListener)
        } else if (holder is NoResultViewHolder) {
            val entry = getItem(position) as SearchCityUiModel.NoResultForEntry
            holder.bind(entry.entrySearch)
        } else if (holder is ErrorNetworkSearchViewHolder) {
            holder.bind(retryClickListener)
        } else if (holder is PlaceholderViewHolder) {

        } else if (holder is EmptyStateSearchCityViewHolder) {
        }
    }
}
