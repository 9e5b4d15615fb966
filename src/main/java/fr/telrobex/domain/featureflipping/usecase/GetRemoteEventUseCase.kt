/*
 * Contract for fetching the remote events that are visible in a given territory.
 */
package fr.telrobex.domain.featureflipping.usecase

interface GetRemoteEventUseCase<T> {

    operator fun invoke(currentTerritory: String): List<T>

}
