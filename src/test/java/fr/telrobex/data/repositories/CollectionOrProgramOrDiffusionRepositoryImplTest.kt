/*
 * Builds the programme repository the way TVModule and DataModule wire it (Retrofit API, data
 * source, mapper) while the BackendServer rule is active, then asks it for an id that back end
 * does not serve. The lookup is a suspend call run under runBlocking. The test checks only that
 * the lookup returns a Failure, and does not throw.
 */
package fr.telrobex.data.repositories

import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.domain.commons.Failure
import fr.telrobex.outremer.internal.injection.module.DataModule
import fr.telrobex.outremer.internal.injection.module.TVModule
import fr.telrobex.outremer.internal.network.RetrofitFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** A programme page asked for an id the CMS API (here the stand-in back end) doesn't know. */
class CollectionOrProgramOrDiffusionRepositoryImplTest {

    /**
     * JUnit applies the rule around each test, so the back end it provides is already up when the
     * repository below is built and queried.
     */
    @get:Rule
    val backend = BackendServer()

    @Test
    fun anUnknownIdIsAFailure() {
        val tv = TVModule()
        // The module provider methods are called directly rather than through the app's injection
        // graph, so every piece is a new instance made by the same providers.
        val repository = tv.provideCollectionOrProgramOrDiffusionRepositoryImpl(
            tv.provideCollectionOrProgramOrDiffusionDataSource(
                DataModule().provideCollectionAndProgramApi(RetrofitFactory(Gson()), OkHttpClient.Builder())
            ),
            tv.provideCollectionOrProgramOrDiffusionMapper()
        )

        val result = runBlocking { repository.getCollectionOrProgramOrDiffusionByIdOrPath("no-such-programme") }

        // Only the type of the result is checked; what the Failure carries is not inspected.
        assertTrue(result is Failure)
    }
}
