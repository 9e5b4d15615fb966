/*
 * Singleton CacheDataSource for LegacyNotificationsEntity that defines its storage key and how its
 * JSON is read back.
 */
package fr.telrobex.data.datasources.onboarding

import com.google.gson.Gson

import fr.telrobex.data.datasources.CacheDataSource
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.entities.onboarding_data.LegacyNotificationsEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnBoardingLegacyNotificationsDataSource @Inject constructor(
  keyValueProvider: KeyValueProvider, gson: Gson
) : CacheDataSource<LegacyNotificationsEntity>(keyValueProvider, gson) {

  override fun getStorageKey() = "legacy_notifs"

  /**
   * The result is non-null: a null Gson result becomes an entity with an empty list.
   */
  override fun deserialize(jsonString: String?) =
    gson.fromJson(jsonString, LegacyNotificationsEntity::class.java)
      ?: LegacyNotificationsEntity(listOf())
}
