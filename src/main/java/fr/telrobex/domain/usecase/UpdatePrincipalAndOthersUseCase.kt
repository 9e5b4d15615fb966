/*
 * Swaps the principal territory. It reads the current others list once, adds the new principal's
 * tag to the Airship channel, moves the old principal into the others and removes the new one from
 * them, then saves the others sorted by display name before saving the new principal. All of this
 * runs inside flatMapCompletable after firstOrError, so nothing happens until subscription, and an
 * empty others stream ends in an error.
 */
package fr.telrobex.domain.usecase

import com.urbanairship.UAirship

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.entities.user_data.OldNewPrincipalEntity
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.UserDataRepository
import fr.telrobex.domain.utils.AirshipUtils

import io.reactivex.Completable

class UpdatePrincipalAndOthersUseCase(
    transformer: CompletableTransformer,
    private val userDataRepository: UserDataRepository,
    private val airship: UAirship
) : CompletableUseCase<OldNewPrincipalEntity>(transformer) {


    override fun createCompletable(input: OldNewPrincipalEntity?): Completable {
        return userDataRepository.getOthers()
            .firstOrError()
            .flatMapCompletable { otherTerritoriesEntity ->

                input?.let {

                    //principal managing
                    if (input.newPrincipal == "portail") {
                        // portail is added to the channel as 1ere. Any other new principal is
                        // added unchanged.
                        airship.channel.editTags().addTag("1ere").apply()
                    } else {
                        airship.channel.editTags().addTag(input.newPrincipal).apply()
                    }

                    //others managing
                    var others: MutableList<String> = ArrayList()
                    others.addAll(otherTerritoriesEntity.otherTerritories)
                    // The old principal is appended before the new one is removed. For example,
                    // others [A, B] with old X and new A gives [B, X]. remove drops only the first
                    // match.
                    others.add(input.oldPrincipal)

                    if (others.contains(input.newPrincipal)) {
                        others.remove(input.newPrincipal)
                    }

                    var listOthers: MutableList<String> = ArrayList()
                    others.forEach { tag ->
                        listOthers.add(AirshipUtils.getTerritoryNameFromTag(tag))
                    }

                    // The list is sorted by display name, and the portal name is taken out before
                    // sorting and appended after it, so it ends last. For example, with P as that
                    // name, [P, C, A] becomes [A, C, P].
                    if (listOthers.contains("Portail Outre-mer la 1ère")) {
                        listOthers.remove("Portail Outre-mer la 1ère")
                        listOthers.sort()
                        listOthers.add("Portail Outre-mer la 1ère")
                    } else {
                        listOthers.sort()
                    }

                    // others is reused to hold the tags converted back from the sorted names, and
                    // that list is what gets saved. Every name goes through
                    // getTagFromTerritoryName here, with no exception for the Jeux Olympiques
                    // entry.
                    others.clear()
                    listOthers.forEach { name ->
                        others.add(AirshipUtils.getTagFromTerritoryName(name))
                    }

                    userDataRepository.saveOthers(
                        OtherTerritoriesEntity(
                            others
                        )
                    )

                    // As the last expression of let, the Completable returned by savePrincipal is
                    // what flatMapCompletable subscribes to.
                    userDataRepository.savePrincipal(PrincipalTerritoryEntity(it.newPrincipal))

                }
            }
    }
}
