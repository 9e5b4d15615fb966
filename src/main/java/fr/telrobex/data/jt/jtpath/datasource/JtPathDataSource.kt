/*
 * Declares the lookup from a territory key to its news program path, or null.
 */
package fr.telrobex.data.jt.jtpath.datasource

interface JtPathDataSource {

    fun getJTPathByTerritory(territory: String): String?

}
