/*
 * Supplies the event-access entry for a territory, or null when it is not to be shown.
 */
package fr.telrobex.domain.jofeatureflip.usecase

import fr.telrobex.domain.jofeatureflip.model.JoEventAccessModel

interface JoEventAccessUseCase {

    fun getEventAccess(
        currentTerritory: String
    ): JoEventAccessModel?
}
