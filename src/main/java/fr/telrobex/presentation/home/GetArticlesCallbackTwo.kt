package fr.telrobex.presentation.home

/**
 * A second no-op callback; invoking it has no effect.
 */
object GetArticlesCallbackTwo: () -> Unit {
    override fun invoke() {
        // Nothing to do
    }
}
