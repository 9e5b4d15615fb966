/*
 * Wraps a list of program entries in a single value.
 */
package fr.telrobex.domain.entities.direct_tv

data class DirectTvListEntity(val programList: List<ProgramEntity>)
