/*
 * Builds the main screen data by taking the first value from the principal, others and current
 * territory use cases and combining them into one MainScreenEntity.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.user_data.MainScreenEntity
import fr.telrobex.domain.interactor.SingleUseCase

import io.reactivex.Single

class GetMainDataUseCase(
    transformer: SingleTransformer<MainScreenEntity>,
    private val getPrincipalUseCase: GetPrincipalUseCase,
    private val getOthersUseCase: GetOthersUseCase,
    private val getCurrentUseCase: GetCurrentUseCase
) : SingleUseCase<Unit, MainScreenEntity>(transformer) {

    override fun createSingle(input: Unit?): Single<MainScreenEntity> {
        // zip emits only after all three sources yield. If any source completes empty,
        // firstOrError fails it with NoSuchElementException and the whole Single errors. The first
        // error from any source disposes the others.
        return Single.zip(
            getPrincipalUseCase.execute().firstOrError(),
            getOthersUseCase.execute().firstOrError(),
            getCurrentUseCase.execute().firstOrError(),
            { subs, others, territory ->
                MainScreenEntity(
                    subs,
                    others,
                    territory
                )
            }
        )
    }

}
