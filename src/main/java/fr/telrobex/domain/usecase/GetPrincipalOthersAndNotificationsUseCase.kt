/*
 * Reads the principal territory and the other territories from UserDataRepository and combines
 * them into one FullUserDataEntity delivered as a single value.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.user_data.FullUserDataEntity
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.domain.repository.UserDataRepository
import io.reactivex.Single
import kotlin.Unit

open class GetPrincipalOthersAndNotificationsUseCase(transformer: SingleTransformer<FullUserDataEntity>,
                                                     private val userDataRepository: UserDataRepository) : SingleUseCase<Unit, FullUserDataEntity>(transformer) {

    override fun createSingle(input: Unit?): Single<FullUserDataEntity> {
        // Both repository streams are reduced to their first value, so the zip emits once, after
        // both have produced an item. It fails if either stream errors or completes empty.
        val zip = Single.zip(userDataRepository.getPrincipal().firstOrError(),
                userDataRepository.getOthers().firstOrError(),
                { entity, entity2 -> Pair<PrincipalTerritoryEntity, OtherTerritoriesEntity>(entity, entity2) }
        )
        // Wrapping the result in Single.just inside flatMap gives the same outcome as a plain map:
        // one FullUserDataEntity built from the pair's first and second parts.
        return zip.flatMap { pair -> Single.just(FullUserDataEntity(pair.first, pair.second)) }
    }
}
