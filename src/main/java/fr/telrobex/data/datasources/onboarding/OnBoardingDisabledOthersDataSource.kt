/*
 * Singleton that supplies CacheDataSource with the key and Gson parsing for
 * DisabledOthersOnBoardingEntity.
 */
package fr.telrobex.data.datasources.onboarding

import com.google.gson.Gson

import fr.telrobex.data.datasources.CacheDataSource
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.entities.onboarding_data.DisabledOthersOnBoardingEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnBoardingDisabledOthersDataSource @Inject constructor(
  keyValueProvider: KeyValueProvider,
  gson: Gson
) : CacheDataSource<DisabledOthersOnBoardingEntity>(keyValueProvider, gson) {

  override fun getStorageKey() = "disabled_other_territories_onboarding"

  /**
   * A null or empty input makes Gson return null, which is replaced by an entity holding an empty
   * list; malformed JSON is not caught here, so Gson's exception propagates.
   */
  override fun deserialize(jsonString: String?) =
    gson.fromJson(jsonString, DisabledOthersOnBoardingEntity::class.java)
      ?: DisabledOthersOnBoardingEntity(listOf())
}
