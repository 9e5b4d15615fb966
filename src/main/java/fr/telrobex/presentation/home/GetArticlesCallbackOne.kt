package fr.telrobex.presentation.home

/**
 * Shared no-op callback for places needing no follow-up action.
 */
object GetArticlesCallbackOne: () -> Unit {
    override fun invoke() {
        // Nothing to do
    }
}
