/*
 * Reads, saves and clears the user's onboarding choices, which are split across eight data
 * sources, one for each kind. The kinds are others, notifications, legacy subscriptions, legacy
 * notifications, disabled notifications, disabled others, added principal and added others. Each
 * kind has the same trio of calls: get returns an RxJava Observable of the stored entity, and save
 * and clear return Completables. Every call goes unchanged to its own data source, so the
 * repository keeps no state and adds no checks or call order of its own.
 */
package fr.telrobex.data.repositories

import fr.telrobex.data.datasources.onboarding.OnBoardingAddedOthersDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingAddedPrincipalDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingDisabledNotificationsDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingDisabledOthersDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingLegacyNotificationsDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingLegacySubsDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingNotificationsDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingOthersDataSource
import fr.telrobex.domain.entities.onboarding_data.AddedOthersOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.AddedPrincipalOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.DisabledNotifsOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.DisabledOthersOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.LegacyNotificationsEntity
import fr.telrobex.domain.entities.onboarding_data.LegacySubsEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingNotificationsEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersEntity
import fr.telrobex.domain.repository.OnBoardingDataRepository
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The constructor lists the data sources in a different order from the methods below. Injection
 * resolves them by type, so the order of the parameters does not matter.
 */
class OnBoardingDataRepositoryImpl @Inject constructor(
    private val onBoardingOthersDataSource: OnBoardingOthersDataSource,
    private val onBoardingNotificationsDataSource: OnBoardingNotificationsDataSource,
    private val onBoardingLegacySubsDataSource: OnBoardingLegacySubsDataSource,
    private val onBoardingLegacyNotificationsDataSource: OnBoardingLegacyNotificationsDataSource,
    private val onBoardingDisabledNotificationsDataSource: OnBoardingDisabledNotificationsDataSource,
    private val onBoardingDisabledOthersDataSource: OnBoardingDisabledOthersDataSource,
    private val onBoardingAddedPrincipalDataSource: OnBoardingAddedPrincipalDataSource,
    private val onBoardingAddedOthersDataSource: OnBoardingAddedOthersDataSource,
) : OnBoardingDataRepository {

    /**
     * Returns the others data source's Observable untouched. Whether it emits again after
     * saveOthers or clearOthers is decided by that source.
     */
    override fun getOthers(): Observable<OnBoardingOthersEntity> {
        return onBoardingOthersDataSource.get()
    }

    /**
     * Returns the data source's Completable as is, so completion or an error from the save reaches
     * whoever subscribes to it.
     */
    override fun saveOthers(otherTerritoriesEntity: OnBoardingOthersEntity): Completable {
        return onBoardingOthersDataSource.save(otherTerritoriesEntity)
    }

    /**
     * Clears only the others data and leaves every other kind untouched. Clearing all onboarding
     * data takes one clear call per kind.
     */
    override fun clearOthers(): Completable {
        return onBoardingOthersDataSource.clear()
    }

    override fun getNotifications(): Observable<OnBoardingNotificationsEntity> {
        return onBoardingNotificationsDataSource.get()
    }

    override fun saveNotifications(notificationEntity: OnBoardingNotificationsEntity): Completable {
        return onBoardingNotificationsDataSource.save(notificationEntity)
    }

    override fun clearNotifications(): Completable {
        return onBoardingNotificationsDataSource.clear()
    }

    /**
     * Added others and disabled others live in separate data sources with their own entity types,
     * so each must be saved and cleared on its own.
     */
    override fun getAddedOthers(): Observable<AddedOthersOnBoardingEntity> {
        return onBoardingAddedOthersDataSource.get()
    }

    override fun saveAddedOthers(addedOthersOnBoardingEntity: AddedOthersOnBoardingEntity): Completable {
        return onBoardingAddedOthersDataSource.save(addedOthersOnBoardingEntity)
    }

    override fun clearAddedOthers(): Completable {
        return onBoardingAddedOthersDataSource.clear()
    }

    override fun getDisabledOthers(): Observable<DisabledOthersOnBoardingEntity> {
        return onBoardingDisabledOthersDataSource.get()
    }

    override fun saveDisabledOthers(disabledOthersOnBoardingEntity: DisabledOthersOnBoardingEntity): Completable {
        return onBoardingDisabledOthersDataSource.save(disabledOthersOnBoardingEntity)
    }

    override fun clearDisabledOthers(): Completable {
        return onBoardingDisabledOthersDataSource.clear()
    }

    /**
     * Added principal has the same get, save and clear trio as the other kinds, but it has no
     * disabled counterpart here.
     */
    override fun getAddedPrincipal(): Observable<AddedPrincipalOnBoardingEntity> {
        return onBoardingAddedPrincipalDataSource.get()
    }

    override fun saveAddedPrincipal(addedPrincipalOnBoardingEntity: AddedPrincipalOnBoardingEntity): Completable {
        return onBoardingAddedPrincipalDataSource.save(addedPrincipalOnBoardingEntity)
    }

    override fun clearAddedPrincipal(): Completable {
        return onBoardingAddedPrincipalDataSource.clear()
    }

    /**
     * Disabled notifications use DisabledNotifsOnBoardingEntity, which is distinct from
     * OnBoardingNotificationsEntity. The two kinds are therefore read and written through
     * different calls.
     */
    override fun getDisabledNotifications(): Observable<DisabledNotifsOnBoardingEntity> {
        return onBoardingDisabledNotificationsDataSource.get()
    }

    override fun saveDisabledNotifications(disabledNotifsOnBoardingEntity: DisabledNotifsOnBoardingEntity): Completable {
        return onBoardingDisabledNotificationsDataSource.save(disabledNotifsOnBoardingEntity)
    }

    override fun clearDisabledNotifications(): Completable {
        return onBoardingDisabledNotificationsDataSource.clear()
    }

    /**
     * The legacy notifications and legacy subscriptions calls follow the same pattern as the other
     * kinds, each going to its own data source.
     */
    override fun getLegacyNotifications(): Observable<LegacyNotificationsEntity> {
        return onBoardingLegacyNotificationsDataSource.get()
    }

    override fun saveLegacyNotifications(legacyNotificationsEntity: LegacyNotificationsEntity): Completable {
        return onBoardingLegacyNotificationsDataSource.save(legacyNotificationsEntity)
    }

    override fun clearLegacyNotifications(): Completable {
        return onBoardingLegacyNotificationsDataSource.clear()
    }

    override fun getLegacySubs(): Observable<LegacySubsEntity> {
        return onBoardingLegacySubsDataSource.get()
    }

    override fun saveLegacySubs(legacySubsEntity: LegacySubsEntity): Completable {
        return onBoardingLegacySubsDataSource.save(legacySubsEntity)
    }

    /**
     * Like every clear method here, it returns the data source's Completable with no extra
     * handling.
     */
    override fun clearLegacySubs(): Completable {
        return onBoardingLegacySubsDataSource.clear()
    }


}
