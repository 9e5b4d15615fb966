/*
 * Singleton CacheDataSource giving the key and Gson parsing for LegacySubsEntity.
 */
package fr.telrobex.data.datasources.onboarding

import com.google.gson.Gson

import fr.telrobex.data.datasources.CacheDataSource
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.entities.onboarding_data.LegacySubsEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnBoardingLegacySubsDataSource @Inject constructor(
  keyValueProvider: KeyValueProvider, gson: Gson
) : CacheDataSource<LegacySubsEntity>(keyValueProvider, gson) {

  override fun getStorageKey() = "legacy_subs"

  /**
   * jsonString may be null; Gson then returns null, and an empty-list LegacySubsEntity is returned
   * instead.
   */
  override fun deserialize(jsonString: String?) =
    gson.fromJson(jsonString, LegacySubsEntity::class.java) ?: LegacySubsEntity(listOf())
}
