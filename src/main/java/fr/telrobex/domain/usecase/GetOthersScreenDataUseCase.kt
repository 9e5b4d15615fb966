/*
 * Builds the data for the others screen as one Single by taking the first value from five sources
 * and packing them into an OthersScreenEntity. Principal and other territories come through
 * GetPrincipalUseCase and GetOthersUseCase. Legacy subscriptions, onboarding others and disabled
 * others are read straight from OnBoardingDataRepository.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.onboarding_data.DisabledOthersOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.LegacySubsEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersEntity
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.entities.user_data.OthersScreenEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.domain.repository.OnBoardingDataRepository
import io.reactivex.Single
import io.reactivex.functions.Function5
import kotlin.Unit

class
GetOthersScreenDataUseCase(transformer: SingleTransformer<OthersScreenEntity>,
                           private val principalUseCase: GetPrincipalUseCase,
                           private val othersUseCase: GetOthersUseCase,
                           private val onBoardingDataRepository: OnBoardingDataRepository) : SingleUseCase<Unit, OthersScreenEntity>(transformer) {

    override fun createSingle(input: Unit?): Single<OthersScreenEntity> {
        // Each source is cut to its first emission with firstOrError, so a source that completes
        // without a value fails with NoSuchElementException. Single.zip emits only once all five
        // have a value, and it fails as a whole if any one source fails. The Function5 passes the
        // values in source order to the OthersScreenEntity constructor.
        return Single.zip(principalUseCase.execute().firstOrError(),
                othersUseCase.execute().firstOrError(),
                onBoardingDataRepository.getLegacySubs().firstOrError(),
                onBoardingDataRepository.getOthers().firstOrError(),
                onBoardingDataRepository.getDisabledOthers().firstOrError(),
                Function5<PrincipalTerritoryEntity,
                        OtherTerritoriesEntity,
                        LegacySubsEntity,
                        OnBoardingOthersEntity,
                        DisabledOthersOnBoardingEntity,
                        OthersScreenEntity> { principalTerritoryEntity, otherTerritoriesEntity, legacySubsEntity, onBoardingOthersEntity, disabledOthersOnBoardingEntity -> OthersScreenEntity(principalTerritoryEntity, otherTerritoriesEntity, legacySubsEntity, onBoardingOthersEntity, disabledOthersOnBoardingEntity) })
    }
}
