package fr.telrobex.data.repositories

import fr.telrobex.BackendServer
import fr.telrobex.data.api.CollectionAndProgramApi
import fr.telrobex.data.datasources.network.CollectionAndProgramDataSource
import fr.telrobex.data.mappers.CollectionOrProgramMapper
import fr.telrobex.domain.commons.Failure
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** A programme page (J10) asked for an id the CMS API (here the stand-in back end) doesn't know. */
class CollectionAndProgramRepositoryImplTest {

    @get:Rule
    val backend = BackendServer()

    @Test
    fun anUnknownIdIsAFailure() {
        val repository = CollectionAndProgramRepositoryImpl(
            CollectionAndProgramDataSource(backend.api(CollectionAndProgramApi::class.java)), CollectionOrProgramMapper()
        )

        val result = runBlocking { repository.getCollectionOrProgramByIdOrPath("no-such-programme") }

        assertTrue(result is Failure)
    }
}
