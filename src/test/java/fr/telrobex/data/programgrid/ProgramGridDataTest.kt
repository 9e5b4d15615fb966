package fr.telrobex.data.programgrid

import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.data.programgrid.datasource.ProgramGridDataSourceImpl
import fr.telrobex.data.programgrid.mapper.ProgramGridMapper
import fr.telrobex.data.programgrid.repository.ProgramGridRepositoryImpl
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.programgrid.usecase.ProgramGridUseCase
import fr.telrobex.outremer.internal.injection.module.DataModule
import fr.telrobex.outremer.internal.network.RetrofitFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

/**
 * The TV tab's programme grid as the data layer fetches it from the CMS API (here the stand-in back end),
 * with the client the app's module builds.
 */
class ProgramGridDataTest {

    @get:Rule
    val backend = BackendServer()

    @Test
    fun aTerritorysGridHasOneProgrammeOnAirNow() {
        val useCase = ProgramGridUseCase(
            ProgramGridRepositoryImpl(ProgramGridDataSourceImpl(DataModule().provideProgramGridApi(RetrofitFactory(Gson()), OkHttpClient.Builder())), ProgramGridMapper())
        )

        // Taken before the call: the back end lays the grid from the quarter hour of its own answer time.
        val now = System.currentTimeMillis() / 1000
        val grid = (runBlocking { useCase.getProgramGrid("_reunion") } as Success).value

        val onAir = grid.filter { it.broadcastBeginDate!! <= now && now < it.broadcastEndDate!! }
        assertEquals(listOf("Le journal de La Réunion"), onAir.map { it.title })
        assertEquals("vod-5001", onAir.single().si_id)
        assertEquals("reunion_le-journal-de-19h-de-la-reunion", onAir.single().programPath)
    }
}
