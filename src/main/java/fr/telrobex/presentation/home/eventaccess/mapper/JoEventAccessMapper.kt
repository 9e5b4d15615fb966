/*
 * Maps an optional JoEventAccessModel to a view state. A null model gives Dismiss. Any other model
 * gives Visible, with the model's tag as the label and its url unchanged.
 */
package fr.telrobex.presentation.home.eventaccess.mapper

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.jofeatureflip.model.JoEventAccessModel
import fr.telrobex.presentation.home.eventaccess.viewstate.JoEventAccessViewState

import javax.inject.Inject

class JoEventAccessMapper @Inject constructor() : Mapper<JoEventAccessModel?, JoEventAccessViewState>() {
	override fun mapFrom(from: JoEventAccessModel?): JoEventAccessViewState =
		when (from) {
			null -> JoEventAccessViewState.Dismiss
			else -> JoEventAccessViewState.Visible(label = from.tag, url = from.url)
		}
}
