/*
 * Gathers the principal territory, the other territories and the legacy subscriptions into one
 * PrincipalScreenEntity, with each part fetched through its own use case rather than straight from
 * a repository.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.onboarding_data.LegacySubsEntity
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.entities.user_data.PrincipalScreenEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.domain.interactor.SingleUseCase
import io.reactivex.Single
import io.reactivex.functions.Function3
import kotlin.Unit

class GetPrincipalScreenDataUseCase(transformer: SingleTransformer<PrincipalScreenEntity>,
                                    private val principalUseCase: GetPrincipalUseCase,
                                    private val legacySubsUseCase: GetLegacySubsUseCase,
                                    private val othersUseCase: GetOthersUseCase) : SingleUseCase<Unit, PrincipalScreenEntity>(transformer) {

    /**
     * The input is ignored, so every call builds the same kind of screen data.
     */
    override fun createSingle(input: Unit?): Single<PrincipalScreenEntity> {
        // Each use case stream is cut to its first item with firstOrError, and zip waits for all
        // three before building the entity. The source order is principal, others, then legacy
        // subs, and it must match both the Function3 type parameters and the PrincipalScreenEntity
        // argument order. An empty or failing stream makes the whole Single fail.
        return Single.zip(principalUseCase.execute().firstOrError(),
                othersUseCase.execute().firstOrError(),
                legacySubsUseCase.execute().firstOrError(), Function3<PrincipalTerritoryEntity,
                        OtherTerritoriesEntity,
                        LegacySubsEntity,
                        PrincipalScreenEntity> { principalTerritoryEntity, otherTerritoriesEntity, legacySubsEntity -> PrincipalScreenEntity(principalTerritoryEntity, otherTerritoriesEntity, legacySubsEntity) })
    }
}
