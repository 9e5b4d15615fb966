package fr.telrobex.outremer.home

/**
 * Functional code to fetch home screen data when a territory is successfully retrieved.
 *
 * @param model view model to invoke method and profit from his injected value
 */
class HomeScreenTerritoryCallback(
    private val isRefresh: Boolean,
    private val model: HomeViewModel
) : (String) -> Unit {
    override fun invoke(currentTerritory: String) {
        // Display is tracked only on the first load, so a user refresh is not counted as another
        // screen view.
        if (!isRefresh) {
            model.trackHomeScreenDisplayed()
        }
        model.generateQuickAccessViewElementList(currentTerritory)
        model.getArticles(currentTerritory, model._articleListViewElementListStream, isRefresh)
    }
}
