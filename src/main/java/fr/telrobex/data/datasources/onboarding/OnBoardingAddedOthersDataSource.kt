/*
 * Gives the CacheDataSource base the storage key and JSON parsing for AddedOthersOnBoardingEntity,
 * as a singleton.
 */
package fr.telrobex.data.datasources.onboarding

import com.google.gson.Gson

import fr.telrobex.data.datasources.CacheDataSource
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.entities.onboarding_data.AddedOthersOnBoardingEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnBoardingAddedOthersDataSource @Inject constructor(keyValueProvider: KeyValueProvider, gson: Gson) :
  CacheDataSource<AddedOthersOnBoardingEntity>(keyValueProvider, gson) {

  override fun getStorageKey() = "added_other_territories_onboarding"

  /**
   * Gson returns null for a null or empty string, so a missing value becomes an entity with an
   * empty list.
   */
  override fun deserialize(jsonString: String?) =
    gson.fromJson(jsonString, AddedOthersOnBoardingEntity::class.java)
      ?: AddedOthersOnBoardingEntity(listOf())
}
