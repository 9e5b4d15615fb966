/*
 * Finishes onboarding: it reads the first value of the onboarding others and notifications
 * streams, saves the input as both principal and current territory, stores the others as a tag
 * list sorted by name, adds each chosen notification tag to the Airship channel, and then clears
 * the onboarding data. The two reads are zipped, so the body runs only after both have emitted,
 * and only once the Completable is subscribed. If either stream is empty, firstOrError fails and
 * the Completable errors with nothing saved or cleared.
 */
package fr.telrobex.domain.usecase

import com.urbanairship.UAirship

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.OnBoardingDataRepository
import fr.telrobex.domain.repository.UserDataRepository
import fr.telrobex.domain.utils.AirshipUtils

import io.reactivex.Completable
import io.reactivex.Single

class SaveUserAndClearOnBoardingDataUserCase(
    transformer: CompletableTransformer,
    private val onBoardingDataRepository: OnBoardingDataRepository,
    private val userDataRepository: UserDataRepository,
    private val airship: UAirship
) : CompletableUseCase<String>(transformer) {

    override fun createCompletable(input: String?): Completable {
        // The pair holds the others value as first and the notifications value as second.
        return Single.zip(
            onBoardingDataRepository.getOthers().firstOrError(),
            onBoardingDataRepository.getNotifications().firstOrError(),
            { a, b ->
                return@zip Pair(a, b)
            })
            .flatMapCompletable {

                // Here `it` is the input string, which shadows the pair. A null input skips both
                // saves, but the rest of the body still runs.
                input?.let {
                    userDataRepository.savePrincipal(
                        PrincipalTerritoryEntity(
                            it
                        )
                    )
                    userDataRepository.saveCurrent(
                        CurrentTerritoryEntity(
                            it
                        )
                    )
                }

                // Tags are turned into display names before sorting, so the order is alphabetical
                // by name, not by tag.
                var listOthers: MutableList<String> = ArrayList()
                it.first.onBoardingOthers.forEach { tag ->
                    listOthers.add(AirshipUtils.getTerritoryNameFromTag(tag))
                }

                listOthers.sort()
                // After sorting, the portal name is moved to the end. For example, with P as that
                // name, [A, P, R] becomes [A, R, P]. remove takes out only its first occurrence.
                if (listOthers.contains("Portail Outre-mer la 1ère")) {
                    listOthers.remove("Portail Outre-mer la 1ère")
                    listOthers.add("Portail Outre-mer la 1ère")
                }

                // convert name to tag :
                var convertedList: MutableList<String> = ArrayList()
                listOthers.forEach { name ->
                    convertedList.add(
                        if (name == "Jeux Olympiques 2024") {
                            name
                        } else {
                            AirshipUtils.getTagFromTerritoryName(name)
                        }
                    )
                }

                userDataRepository.saveOthers(
                    OtherTerritoriesEntity(
                        convertedList
                    )
                )

                if (it.second.onBoardingNotifications.isNotEmpty()) {
                    // portail is added as 1ere, and the Jeux Olympiques entry is added as
                    // sport/jeux-olympiques. Any other tag is added unchanged, with one channel
                    // edit per tag.
                    it.second.onBoardingNotifications.forEach { notifTag ->
                        var permanentTag =
                            if (notifTag == "portail") {
                                "1ere"
                            } else if (notifTag == "Jeux Olympiques 2024") {
                                "sport/jeux-olympiques"
                            } else {
                                notifTag
                            }
                        airship.channel.editTags().addTag(permanentTag).apply()
                    }
                }

                // clean OB Data
                onBoardingDataRepository.clearOthers()
                onBoardingDataRepository.clearNotifications()
                onBoardingDataRepository.clearDisabledOthers()
                onBoardingDataRepository.clearDisabledNotifications()
                onBoardingDataRepository.clearAddedPrincipal()
                onBoardingDataRepository.clearAddedOthers()
                onBoardingDataRepository.clearLegacyNotifications()
                onBoardingDataRepository.clearLegacySubs()
                // Reached only if every save, tag edit and clear above returned without throwing.
                // A throw makes the Completable error and skips the clears that follow it.
                Completable.complete()
            }
    }
}
