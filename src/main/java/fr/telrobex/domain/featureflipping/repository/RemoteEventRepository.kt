/*
 * Supplies the full list of remote events; `out T` lets a repository of a subtype stand in for one
 * of its supertype.
 */
package fr.telrobex.domain.featureflipping.repository

interface RemoteEventRepository<out T> {

    fun retrieve(): List<T>

}
