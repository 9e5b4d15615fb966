/*
 * Reads Firebase Remote Config values, returning booleans directly and decoding other values from
 * JSON strings with Gson.
 */
package fr.telrobex.data.remoteconfig.gateway

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class RemoteConfigGatewayImpl(private val remoteConfig: FirebaseRemoteConfig) : RemoteConfigGateway {

    override fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    override fun <T> get(key: String, clazz: Class<T>): T {
        return try {
            // Each call reads the key's string value and builds a new Gson instance to parse it
            // into clazz.
            return Gson().fromJson(remoteConfig.getString(key), clazz)
        } catch (e: JsonSyntaxException) {
            return null as T
        }
    }

}
