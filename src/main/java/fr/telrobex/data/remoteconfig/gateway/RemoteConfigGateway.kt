/*
 * Declares read access to remote configuration values, either as booleans or as typed objects.
 */
package fr.telrobex.data.remoteconfig.gateway

interface RemoteConfigGateway {
    fun getBoolean(key: String): Boolean
    operator fun <T> get(key: String, clazz: Class<T>): T
}
