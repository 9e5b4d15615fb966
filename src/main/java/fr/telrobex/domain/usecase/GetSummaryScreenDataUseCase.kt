/*
 * Builds the summary screen data by zipping the onboarding others and the onboarding notifications
 * from OnBoardingDataRepository into one SummaryScreenEntity.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.onboarding_data.OnBoardingNotificationsEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersEntity
import fr.telrobex.domain.entities.user_data.SummaryScreenEntity
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.domain.repository.OnBoardingDataRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlin.Unit

class
GetSummaryScreenDataUseCase(transformer: SingleTransformer<SummaryScreenEntity>,
                            private val onBoardingDataRepository: OnBoardingDataRepository) : SingleUseCase<Unit, SummaryScreenEntity>(transformer) {

    override fun createSingle(input: Unit?): Single<SummaryScreenEntity> {
        // Only the first value of each repository stream is taken. If either stream errors or ends
        // without a value, the Single fails instead of emitting. The BiFunction receives the
        // others first and the notifications second, matching the SummaryScreenEntity constructor.
        return Single.zip(onBoardingDataRepository.getOthers().firstOrError(),
                onBoardingDataRepository.getNotifications().firstOrError(),
                BiFunction<OnBoardingOthersEntity,
                        OnBoardingNotificationsEntity,
                        SummaryScreenEntity> { onBoardingOthersEntity, onBoardingNotificationsEntity -> SummaryScreenEntity(onBoardingOthersEntity, onBoardingNotificationsEntity)
                })
    }
}
