/*
 * Retrofit endpoint for the live program grid, where territory is appended straight after la1ere
 * in the path with no separator.
 */
package fr.telrobex.data.programgrid.api

import fr.telrobex.data.programgrid.model.ProgramGridModel
import fr.telrobex.domain.commons.Result

import retrofit2.http.GET
import retrofit2.http.Path

interface ProgramGridApi {
    @GET("generic/directs/la1ere{territory}?platform=apps")
    suspend fun getProgramGrid(
        @Path("territory") territory: String
    ): Result<ProgramGridModel>
}
