/*
 * Shows the city search list, switching between ten placeholder rows, a network error row, an
 * empty state row, a no-result row and city rows. Each row's layout id doubles as its view type.
 * getItemViewType maps a row to a layout, onCreateViewHolder maps that layout back to a holder,
 * and onBindViewHolder gives the holder its data and listeners. The constructor submits the
 * placeholders, so they show until another list is submitted.
 */
package fr.telrobex.outremer.home.weather

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.weather.SearchCityUiModel.CitySearchItem
import fr.telrobex.outremer.home.weather.SearchCityUiModel.EmptyState
import fr.telrobex.outremer.home.weather.SearchCityUiModel.ErrorNetwork
import fr.telrobex.outremer.home.weather.SearchCityUiModel.NoResultForEntry
import fr.telrobex.outremer.home.weather.SearchCityUiModel.PlaceholderSearchItem
import fr.telrobex.outremer.home.weather.viewholder.EmptyStateSearchCityViewHolder
import fr.telrobex.outremer.home.weather.viewholder.NoResultViewHolder
import fr.telrobex.outremer.home.weather.viewholder.SearchCityViewHolder

class SearchCityAdapter(
    private val cityClickListener: CityClickListener,
    private val retryClickListener: RetryClickListener
) : ListAdapter<SearchCityUiModel, RecyclerView.ViewHolder>(ContentDiffCallback()) {

    /**
     * These are ten identical singleton rows. ContentDiffCallback never treats them as the same
     * item, so replacing them with results diffs as ten removals plus the new insertions.
     */
    private val placeholder = listOf<SearchCityUiModel>(
        PlaceholderSearchItem,
        PlaceholderSearchItem,
        PlaceholderSearchItem,
        PlaceholderSearchItem,
        PlaceholderSearchItem,
        PlaceholderSearchItem,
        PlaceholderSearchItem,
        PlaceholderSearchItem,
        PlaceholderSearchItem,
        PlaceholderSearchItem
    )
    private val retryState = listOf<SearchCityUiModel>(ErrorNetwork)
    private val emptyState = listOf<SearchCityUiModel>(EmptyState)

    /**
     * This runs after the field initializers above, so placeholder is already built when it is
     * submitted.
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
     * Replaces the whole list with a single row that shows the searched text.
     */
    fun showNoResultState(entrySearch: String) {
        submitList(listOf(NoResultForEntry(entrySearch)))
    }

    /**
     * Throws for any layout id that getItemViewType does not return, so a new row type needs a
     * branch in both methods.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_placeholder_search_item -> PlaceholderViewHolder.from(parent, viewType)
            R.layout.item_search_city -> SearchCityViewHolder.from(parent)
            R.layout.layout_no_result_search_city -> NoResultViewHolder.from(parent)
            R.layout.layout_empty_state_search_city -> EmptyStateSearchCityViewHolder.from(parent)
            R.layout.error_network_search -> ErrorNetworkSearchViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * A row class with no branch here throws before any holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CitySearchItem -> R.layout.item_search_city
            is PlaceholderSearchItem -> R.layout.layout_placeholder_search_item
            is NoResultForEntry -> R.layout.layout_no_result_search_city
            is EmptyState -> R.layout.layout_empty_state_search_city
            is ErrorNetwork -> R.layout.error_network_search
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    /**
     * Each holder class is created only for one row class, which is what lets the casts below
     * hold. The placeholder and empty state holders have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchCityViewHolder -> {
                val searchItem = (getItem(position) as CitySearchItem)
                holder.bindData(searchItem.city, cityClickListener)
            }
            is PlaceholderViewHolder -> {

            }
            is NoResultViewHolder -> {
                val noResultItem = getItem(position) as NoResultForEntry
                holder.bind(noResultItem.entrySearch)
            }
            is ErrorNetworkSearchViewHolder -> {
                holder.bind(retryClickListener)
            }
            is EmptyStateSearchCityViewHolder -> {

            }
        }
    }
}
