/*
 * Zero-argument click handler that sends the view model an action carrying only the title of the
 * live element it was built with.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.presentation.tv.epg.viewelement.model.DirectViewElement
import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

class DirectTvItemClick(
    private val tvViewModel: TvViewModel,
    private val directViewElement: DirectViewElement
) : () -> Unit {

    override fun invoke() {
        tvViewModel.sendAction(
            TvScreenAction.DisplayDirectTvScreenAction(directViewElement.title)
        )
    }
}
