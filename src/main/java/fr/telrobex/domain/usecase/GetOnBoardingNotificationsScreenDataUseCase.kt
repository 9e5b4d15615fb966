/*
 * Gathers six pieces of onboarding state straight from the repository, keeps only the first
 * emission of each, and zips them into one screen entity. Unlike the other screen use cases here,
 * it calls the repository directly instead of going through other use cases. The repository is a
 * public property, so callers can reach it too.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.user_data.OnBoardingNotificationsScreenEntity
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.domain.repository.OnBoardingDataRepository

import io.reactivex.Single

class GetOnBoardingNotificationsScreenDataUseCase(
    transformer: SingleTransformer<OnBoardingNotificationsScreenEntity>,
    val onBoardingDataRepository: OnBoardingDataRepository
) : SingleUseCase<Unit, OnBoardingNotificationsScreenEntity>(transformer) {

    override fun createSingle(input: Unit?): Single<OnBoardingNotificationsScreenEntity> {
        // Lambda parameters bind to the sources by position. Reordering the sources without also
        // reordering the lambda and the constructor arguments would mislabel values of the same
        // type. Any empty or failing source fails the result.
        return Single.zip(
            onBoardingDataRepository.getOthers().firstOrError(),
            onBoardingDataRepository.getDisabledNotifications().firstOrError(),
            onBoardingDataRepository.getLegacySubs().firstOrError(),
            onBoardingDataRepository.getLegacyNotifications().firstOrError(),
            onBoardingDataRepository.getAddedOthers().firstOrError(),
            onBoardingDataRepository.getAddedPrincipal().firstOrError(),
            { otherNotifications, disabledNotifications, legacySubs, legacyNotifications, addedOthers, addedPrincipal ->
                OnBoardingNotificationsScreenEntity(
                    otherNotifications,
                    disabledNotifications,
                    legacySubs,
                    legacyNotifications,
                    addedOthers,
                    addedPrincipal
                )
            }
        )
    }
}
