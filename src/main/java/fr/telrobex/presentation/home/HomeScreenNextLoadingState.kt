/*
 * Acts as a no-argument callback that only advances the view model's loading state.
 */
package fr.telrobex.presentation.home

internal class HomeScreenNextLoadingState(
  private val viewModel: HomeViewModel
) : () -> Unit {
  override fun invoke() = viewModel.nextLoadingState()
}
