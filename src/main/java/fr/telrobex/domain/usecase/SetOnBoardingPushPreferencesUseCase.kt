/*
 * Stores the onboarding push preferences in two parts: the active tags go to the onboarding
 * notifications store and the disabled tags go to the disabled-notifications store, both through
 * the onboarding data repository.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.entities.onboarding_data.DisabledNotifsOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingNotificationsEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingPushPreferencesEntity
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.OnBoardingDataRepository

import io.reactivex.Completable

class SetOnBoardingPushPreferencesUseCase(
    transformer: CompletableTransformer,
    private val onBoardingDataRepository: OnBoardingDataRepository
) : CompletableUseCase<OnBoardingPushPreferencesEntity>(transformer) {

    override fun createCompletable(input: OnBoardingPushPreferencesEntity?): Completable {
        // Both saves run when createCompletable is called, not on subscription. A null input skips
        // them, and the returned Completable still completes.
        input?.let {
            onBoardingDataRepository.saveNotifications(OnBoardingNotificationsEntity(it.activeTags))
            onBoardingDataRepository.saveDisabledNotifications(DisabledNotifsOnBoardingEntity(it.disabledTags))
        }
        return Completable.complete()
    }

}
