/*
 * Fetches the radio tab's podcasts and a podcast page through two Retrofit stacks that share one
 * base URL. The coroutine stack uses NetworkResultCallAdapterFactory with RadioUniverseApi. The Rx
 * stack uses RxJava2CallAdapterFactory with ApiService, and its use case passes the Single through
 * unchanged and blocks on it. The BackendServer rule supplies the address, so every Retrofit
 * instance has to be built inside a test.
 */
package fr.telrobex.data.radio

import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.data.api.ApiService
import fr.telrobex.data.datasources.network.GetPodcastDetailsDataSource
import fr.telrobex.data.datasources.network.GetPodcastReplaysDataSource
import fr.telrobex.data.mappers.PodcastMapper
import fr.telrobex.data.mappers.PodcastReplaysMapper
import fr.telrobex.data.network.adapter.NetworkResultCallAdapterFactory
import fr.telrobex.data.radio.api.RadioUniverseApi
import fr.telrobex.data.radio.datasource.RadioUniverseDataSourceImpl
import fr.telrobex.data.radio.mapper.RadioUniverseMapper
import fr.telrobex.data.radio.repository.RadioUniverseRepositoryImpl
import fr.telrobex.data.repositories.GetPodcastRepositoryImpl
import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.radio.GetPodcastDetailsInputEntity
import fr.telrobex.domain.entities.radio.PodcastEntity
import fr.telrobex.domain.radio.usecase.RadioUniverseUseCase
import fr.telrobex.domain.usecase.radio.GetPodcastDetailsUseCase
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The radio tab's podcasts and a podcast page as the data layer fetches them from the
 * podcast API (here the stand-in back end), with Retrofit set up as the app's modules do.
 */
class RadioAndPodcastDataTest {

    @get:Rule
    val backend = BackendServer()

    /**
     * This is a function rather than a property, so backend.url is read after the rule has started
     * the server. The trailing slash in the base URL lets relative endpoint paths resolve under
     * /api/v1/.
     */
    private fun retrofit(callAdapterFactory: retrofit2.CallAdapter.Factory) = Retrofit.Builder()
        .baseUrl("${backend.url}/api/v1/")
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(callAdapterFactory)
        .client(OkHttpClient())
        .build()

    @Test
    fun aStationsPublishedPodcastsReachTheRadioTab() {
        // This call adapter wraps responses in the network result type that
        // RadioUniverseDataSourceImpl consumes.
        val api = retrofit(NetworkResultCallAdapterFactory.create()).create(RadioUniverseApi::class.java)
        val useCase = RadioUniverseUseCase(RadioUniverseRepositoryImpl(RadioUniverseDataSourceImpl(api), RadioUniverseMapper()))

        // A Success result holds a value whose data is the list of podcasts.
        val result = runBlocking { useCase.getRadioUniverse("reunion") }

        val podcasts = (result as Success).value.data
        assertEquals("pod-101", podcasts.first().id)
        assertEquals("La matinale", podcasts.first().title)
        assertEquals("la-selection", podcasts.first().thematique)
        // order and thematique are mapped from the server's fields, not computed here.
        assertEquals(1, podcasts.first().order)
    }

    @Test
    fun aPodcastPageGetsItsDetailsAndEpisodes() {
        val api = retrofit(RxJava2CallAdapterFactory.create()).create(ApiService::class.java)
        val useCase = GetPodcastDetailsUseCase(
            object : SingleTransformer<PodcastEntity>() {
                override fun apply(upstream: Single<PodcastEntity>): SingleSource<PodcastEntity> = upstream
            },
            GetPodcastRepositoryImpl(GetPodcastDetailsDataSource(api), GetPodcastReplaysDataSource(api), PodcastMapper(), PodcastReplaysMapper())
        )

        // The input carries the base URL, the podcast id and a fixed authorization value. The
        // details and replays data sources both read from it.
        val podcast = useCase.execute(GetPodcastDetailsInputEntity("${backend.url}/api/v1/", "pod-101", "Bearer token")).blockingGet()

        assertEquals("La matinale", podcast.podcastDetails?.title)
        // The safe calls turn a missing details or replay list into null, which then fails the
        // equality check.
        assertEquals("L'invité du jour", podcast.podcastReplayList?.podcasts?.first()?.title)
    }
}
