/*
 * Builds a contact page URL for the user's current territory by appending a territory-specific
 * path to the base URL given as input. It takes the first territory emitted by GetCurrentUseCase
 * and picks the suffix by exact, case-sensitive tag comparison. The base and the suffix are joined
 * by plain concatenation. An unrecognised territory gives an empty string, not an error.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.interactor.SingleUseCase

import io.reactivex.Single

class GetContactUrlUseCase(
    transformer: SingleTransformer<String>,
    private val getCurrentUseCase: GetCurrentUseCase
) : SingleUseCase<String, String>(transformer) {

    /**
     * A null input becomes the text "null" in front of the suffix, because Kotlin's
     * nullable-string plus writes null that way.
     */
    override fun createSingle(input: String?): Single<String> {
        // If the territory stream completes without emitting, firstOrError fails this Single with
        // NoSuchElementException.
        return getCurrentUseCase.execute().firstOrError().flatMap {
            when (it.currentTerritory) {
                // Example: input "base/" with territory "saintpierremiquelon" gives
                // "base/saintpierremiquelon/contact.html?Version=mobile " with the trailing space
                // kept.
                SPM_TAG -> {
                    Single.just(
                        input + CONTACT_URL_SPM
                    )
                }
                WF_TAG -> {
                    Single.just(
                        input + CONTACT_URL_WF
                    )
                }
                GUYANE_TAG -> {
                    Single.just(
                        input + CONTACT_URL_GUYANE
                    )
                }
                GUADELOUPE_TAG -> {
                    Single.just(
                        input + CONTACT_URL_GUADELOUPE
                    )
                }
                NOUVELLECALEDONIE_TAG -> {
                    Single.just(
                        input + CONTACT_URL_NC
                    )
                }
                // The portail suffix has no territory directory, so its contact page sits directly
                // under the base.
                PORTAIL_TAG -> {
                    Single.just(
                        input + CONTACT_URL_PORTAIL
                    )
                }
                POLYNESIE_TAG -> {
                    Single.just(
                        input + CONTACT_URL_POLYNESIE
                    )
                }
                MARTINIQUE_TAG -> {
                    Single.just(
                        input + CONTACT_URL_MARTINIQUE
                    )
                }
                MAYOTTE_TAG -> {
                    Single.just(
                        input + CONTACT_URL_MAYOTTE
                    )
                }
                REUNION_TAG -> {
                    Single.just(
                        input + CONTACT_URL_REUNION
                    )
                }
                else -> Single.just("")
            }
        }
    }

    /**
     * Tags are compared against currentTerritory, and each tag's suffix in the when branches must
     * stay paired with it.
     */
    companion object {
        const val SPM_TAG = "saintpierremiquelon"
        const val WF_TAG = "wallisfutuna"
        const val GUYANE_TAG = "guyane"
        const val GUADELOUPE_TAG = "guadeloupe"
        const val NOUVELLECALEDONIE_TAG = "nouvellecaledonie"
        const val POLYNESIE_TAG = "polynesie"
        const val MARTINIQUE_TAG = "martinique"
        const val MAYOTTE_TAG = "mayotte"
        const val REUNION_TAG = "reunion"
        const val PORTAIL_TAG = "portail"

        /**
         * Each suffix ends in a space, and the returned URL keeps that space unchanged.
         */
        const val CONTACT_URL_SPM =
            "saintpierremiquelon/contact.html?Version=mobile "
        const val CONTACT_URL_WF =
            "wallisfutuna/contact.html?Version=mobile "
        const val CONTACT_URL_GUYANE =
            "guyane/contact.html?Version=mobile "
        const val CONTACT_URL_GUADELOUPE =
            "guadeloupe/contact.html?Version=mobile "
        const val CONTACT_URL_NC =
            "nouvellecaledonie/contact.html?Version=mobile "
        const val CONTACT_URL_PORTAIL =
            "contact.html?Version=mobile "
        const val CONTACT_URL_POLYNESIE =
            "polynesie/contact.html?Version=mobile "
        const val CONTACT_URL_MARTINIQUE =
            "martinique/contact.html?Version=mobile "
        const val CONTACT_URL_MAYOTTE =
            "mayotte/contact.html?Version=mobile "
        const val CONTACT_URL_REUNION =
            "reunion/contact.html?Version=mobile "
    }
}
