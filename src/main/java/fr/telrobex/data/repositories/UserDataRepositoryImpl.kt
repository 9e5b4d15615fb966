/*
 * Delegates each read and write of the principal, current and other territories to a separate
 * cache data source. The Observable or Completable from that source is returned unchanged.
 */
package fr.telrobex.data.repositories

import fr.telrobex.data.datasources.CacheCurrentDataSource
import fr.telrobex.data.datasources.CacheOthersDataSource
import fr.telrobex.data.datasources.CachePrincipalDataSource
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.domain.repository.UserDataRepository

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

/**
 * The three territory kinds never share a source: principal calls use only
 * cachePrincipalDataSource, current only cacheCurrentDataSource, others only
 * cacheOthersDataSource.
 */
class UserDataRepositoryImpl @Inject constructor(
    private val cachePrincipalDataSource: CachePrincipalDataSource,
    private val cacheCurrentDataSource: CacheCurrentDataSource,
    private val cacheOthersDataSource: CacheOthersDataSource
) : UserDataRepository {

    /**
     * No mapping, filtering or fallback is added here, so every emission and error comes straight
     * from the cache source.
     */
    override fun getPrincipal(): Observable<PrincipalTerritoryEntity> {
        return cachePrincipalDataSource.get()
    }

    override fun savePrincipal(principalTerritoryEntity: PrincipalTerritoryEntity): Completable {
        return cachePrincipalDataSource.save(principalTerritoryEntity)
    }

    override fun getOthers(): Observable<OtherTerritoriesEntity> {
        return cacheOthersDataSource.get()
    }

    override fun saveOthers(otherTerritoriesEntity: OtherTerritoriesEntity): Completable {
        return cacheOthersDataSource.save(otherTerritoriesEntity)
    }

    override fun getCurrent(): Observable<CurrentTerritoryEntity> {
        return cacheCurrentDataSource.get()
    }

    override fun saveCurrent(currentTerritoryEntity: CurrentTerritoryEntity): Completable {
        return cacheCurrentDataSource.save(currentTerritoryEntity)
    }

}
