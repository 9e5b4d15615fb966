/*
 * Stores the user's current, principal and other territories, each with a save that returns
 * Completable and a get that returns Observable. Unlike the onboarding contract there is no clear
 * method, so through this interface values can only be overwritten.
 */
package fr.telrobex.domain.repository

import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import io.reactivex.Completable
import io.reactivex.Observable

interface UserDataRepository {

    fun saveCurrent(currentTerritoryEntity: CurrentTerritoryEntity): Completable

    fun savePrincipal(principalTerritoryEntity: PrincipalTerritoryEntity): Completable

    fun saveOthers(otherTerritoriesEntity: OtherTerritoriesEntity): Completable

    fun getCurrent(): Observable<CurrentTerritoryEntity>

    fun getPrincipal(): Observable<PrincipalTerritoryEntity>

    fun getOthers(): Observable<OtherTerritoriesEntity>

}
