/*
 * Combines the first principal subscription value and the first others value into the
 * notifications screen entity.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.user_data.NotificationsScreenEntity
import fr.telrobex.domain.interactor.SingleUseCase

import io.reactivex.Single

class GetNotificationsScreenDataUseCase(
    transformer: SingleTransformer<NotificationsScreenEntity>,
    private val principalUseCase: GetPrincipalUseCase,
    private val othersUseCase: GetOthersUseCase
) : SingleUseCase<Unit, NotificationsScreenEntity>(transformer) {

    override fun createSingle(input: Unit?): Single<NotificationsScreenEntity> {
        // The result emits only once both sources have yielded. An empty source fails with
        // NoSuchElementException, and that failure, or any other error, fails the whole Single.
        return Single.zip(
            principalUseCase.execute().firstOrError(),
            othersUseCase.execute().firstOrError(),
            { principalSubs, others ->
                NotificationsScreenEntity(
                    principalSubs,
                    others
                )
            }
        )
    }

}
