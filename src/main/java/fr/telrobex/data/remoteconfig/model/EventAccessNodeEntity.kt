/*
 * Gson wrapper whose JSON key datas holds the event entries, possibly null.
 */
package fr.telrobex.data.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class EventAccessNodeEntity(@SerializedName("datas") val events: List<EventAccessEntity>?)
