/*
 * Singleton that hands the CacheDataSource base the storage key and Gson parsing for
 * AddedPrincipalOnBoardingEntity.
 */
package fr.telrobex.data.datasources.onboarding

import com.google.gson.Gson

import fr.telrobex.data.datasources.CacheDataSource
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.entities.onboarding_data.AddedPrincipalOnBoardingEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnBoardingAddedPrincipalDataSource @Inject constructor(
  keyValueProvider: KeyValueProvider, gson: Gson
) : CacheDataSource<AddedPrincipalOnBoardingEntity>(keyValueProvider, gson) {

  override fun getStorageKey() =
    "added_principal_onboarding"

  /**
   * A null or empty string parses to null, and the fallback then builds the entity from an empty
   * string, not from an empty list.
   */
  override fun deserialize(jsonString: String?) =
    gson.fromJson(jsonString, AddedPrincipalOnBoardingEntity::class.java)
      ?: AddedPrincipalOnBoardingEntity("")
}
