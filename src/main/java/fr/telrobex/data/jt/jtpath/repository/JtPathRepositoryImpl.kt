/*
 * Passes the territory key straight to the data source and returns its path, or null, unchanged,
 * with no caching or mapping.
 */
package fr.telrobex.data.jt.jtpath.repository

import fr.telrobex.data.jt.jtpath.datasource.JtPathDataSource
import fr.telrobex.domain.jt.repository.JtPathRepository

import javax.inject.Inject

class JtPathRepositoryImpl @Inject constructor(
    private val jtPathDataSource: JtPathDataSource
) : JtPathRepository {

    override fun getJtPathByTerritory(territory: String): String? {
        return jtPathDataSource.getJTPathByTerritory(territory)
    }

}
