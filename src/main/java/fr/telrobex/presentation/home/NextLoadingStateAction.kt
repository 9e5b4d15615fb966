/*
 * Wraps the view model's nextLoadingState call as a no-argument function object.
 */
package fr.telrobex.presentation.home

class NextLoadingStateAction(val viewModel: HomeViewModel): () -> Unit {
    override fun invoke() = viewModel.nextLoadingState()
}
