/*
 * Either Dismiss, which carries no data, or Visible, which carries a label and a url to show.
 */
package fr.telrobex.presentation.home.eventaccess.viewstate

sealed class JoEventAccessViewState {
    object Dismiss : JoEventAccessViewState()
    data class Visible(val label: String, val url: String) : JoEventAccessViewState()
}
