/*
 * Singleton CacheDataSource for DisabledNotifsOnBoardingEntity, supplying its storage key and Gson
 * parsing.
 */
package fr.telrobex.data.datasources.onboarding

import com.google.gson.Gson

import fr.telrobex.data.datasources.CacheDataSource
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.entities.onboarding_data.DisabledNotifsOnBoardingEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnBoardingDisabledNotificationsDataSource @Inject constructor(
  keyValueProvider: KeyValueProvider, gson: Gson
) : CacheDataSource<DisabledNotifsOnBoardingEntity>(keyValueProvider, gson) {

  override fun getStorageKey() = "disabled_notifs"

  /**
   * If the stored JSON is absent, Gson gives null and the elvis supplies an entity with an empty
   * list, so this override never returns null.
   */
  override fun deserialize(jsonString: String?) =
    gson.fromJson(jsonString, DisabledNotifsOnBoardingEntity::class.java)
      ?: DisabledNotifsOnBoardingEntity(listOf())
}
