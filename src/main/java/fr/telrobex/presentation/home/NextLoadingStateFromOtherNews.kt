/*
 * Acts as a no-argument callback that only moves the view model to its next loading state.
 */
package fr.telrobex.presentation.home

internal class NextLoadingStateFromOtherNews(
  private val viewModel: HomeViewModel
) : () -> Unit {
  override fun invoke() = viewModel.nextLoadingState()
}
