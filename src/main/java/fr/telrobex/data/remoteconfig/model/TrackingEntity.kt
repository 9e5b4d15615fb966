/*
 * Gson model of tracking data; JSON key name is read into eventName.
 */
package fr.telrobex.data.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class TrackingEntity(val zone: String?, @SerializedName("name") val eventName: String?)
