/*
 * Persistence contract for onboarding choices. Writes and clears return Completable, so callers
 * learn of completion or error through it, while reads return Observable.
 */
package fr.telrobex.domain.repository

import fr.telrobex.domain.entities.onboarding_data.AddedOthersOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.AddedPrincipalOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.DisabledNotifsOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.DisabledOthersOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.LegacyNotificationsEntity
import fr.telrobex.domain.entities.onboarding_data.LegacySubsEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingNotificationsEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersEntity
import io.reactivex.Completable
import io.reactivex.Observable

interface OnBoardingDataRepository {

    /**
     * Eight kinds of data share one pattern, each with a save, a get and a clear method:
     * notifications, others, added principal, disabled notifications, added others, disabled
     * others, legacy notifications and legacy subscriptions. Adding a kind means adding all three
     * methods.
     */
    fun saveNotifications(notificationEntity: OnBoardingNotificationsEntity): Completable

    /**
     * The parameter is named otherTerritoriesEntity, but its type is OnBoardingOthersEntity and
     * not the OtherTerritoriesEntity used by UserDataRepository.
     */
    fun saveOthers(otherTerritoriesEntity: OnBoardingOthersEntity): Completable

    /**
     * Reads are Observable rather than Single, so a read may emit several values over time. A
     * caller that needs one value has to limit the stream itself.
     */
    fun getNotifications(): Observable<OnBoardingNotificationsEntity>

    fun getOthers(): Observable<OnBoardingOthersEntity>

    fun clearNotifications(): Completable

    fun clearOthers(): Completable

    fun saveAddedPrincipal(addedPrincipalOnBoardingEntity: AddedPrincipalOnBoardingEntity): Completable

    fun saveDisabledNotifications(disabledNotifsOnBoardingEntity: DisabledNotifsOnBoardingEntity): Completable

    fun saveAddedOthers(addedOthersOnBoardingEntity: AddedOthersOnBoardingEntity): Completable

    fun saveDisabledOthers(disabledOthersOnBoardingEntity: DisabledOthersOnBoardingEntity): Completable

    fun clearAddedPrincipal(): Completable

    fun clearDisabledNotifications(): Completable

    fun clearAddedOthers(): Completable

    fun clearDisabledOthers(): Completable

    fun getAddedPrincipal(): Observable<AddedPrincipalOnBoardingEntity>

    fun getDisabledNotifications(): Observable<DisabledNotifsOnBoardingEntity>

    fun getAddedOthers(): Observable<AddedOthersOnBoardingEntity>

    fun getDisabledOthers(): Observable<DisabledOthersOnBoardingEntity>

    fun saveLegacyNotifications(legacyNotificationsEntity: LegacyNotificationsEntity): Completable

    fun saveLegacySubs(legacySubsEntity: LegacySubsEntity): Completable

    fun getLegacyNotifications(): Observable<LegacyNotificationsEntity>

    fun getLegacySubs(): Observable<LegacySubsEntity>

    fun clearLegacyNotifications(): Completable

    fun clearLegacySubs(): Completable
}
