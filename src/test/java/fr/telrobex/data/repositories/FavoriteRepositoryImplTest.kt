/*
 * Runs the favorites use cases against a FavoriteRepositoryImpl whose FavoriteDataSource splits
 * programmes and podcasts between two Room caches over one FavoritesDatabase. Each test gets a
 * database built in setUp and closed in tearDown. Each use case is awaited with blockingAwait or
 * blockingFirst, so every save has finished before the next read starts. The transformers move the
 * work onto the io scheduler, and the blocking calls bring each result back to the test thread.
 */
package fr.telrobex.data.repositories

import android.app.Application
import androidx.room.Room
import fr.telrobex.data.datasources.cache.FavoriteDataSource
import fr.telrobex.data.db.FavoritesDatabase
import fr.telrobex.data.db.MIGRATION_1_2
import fr.telrobex.data.db.RoomFavoriteAudioCache
import fr.telrobex.data.db.RoomFavoriteVideoCache
import fr.telrobex.data.mappers.favorites.AudioDataEntityMapper
import fr.telrobex.data.mappers.favorites.AudioEntityDataMapper
import fr.telrobex.data.mappers.favorites.VideoDataEntityMapper
import fr.telrobex.data.mappers.favorites.VideoEntityDataMapper
import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteByIdUseCase
import fr.telrobex.domain.usecase.favorites.GetFavoritesUseCase
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.SaveFavoritePodcastUseCase
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Favorites as the app joins them: use cases, FavoriteRepositoryImpl, FavoriteDataSource and the
 * Room caches over the real favorites_db.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteRepositoryImplTest {

    // Room refuses the main thread, so the use cases run on io as in the app
    private val completableOnIo = object : CompletableTransformer() {
        // subscribeOn only moves where the subscription runs; blockingAwait in the tests still
        // waits on the calling thread until the write completes.
        override fun apply(upstream: Completable): CompletableSource = upstream.subscribeOn(Schedulers.io())
    }

    /**
     * This is a function rather than a property because ObservableTransformer is generic: each
     * call builds a transformer typed for the use case it is handed to.
     */
    private fun <T> observableOnIo() = object : ObservableTransformer<T>() {
        override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.subscribeOn(Schedulers.io())
    }

    private lateinit var database: FavoritesDatabase
    private lateinit var repository: FavoriteRepositoryImpl

    @Before
    fun setUp() {
        // Opened under the favorites_db name with MIGRATION_1_2 registered. Room's build() does
        // not open the file; the first query does.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), FavoritesDatabase::class.java, "favorites_db")
            .addMigrations(MIGRATION_1_2)
            .build()
        // Both caches share the one database instance, so programmes and podcasts sit in the same
        // file and are closed together in tearDown.
        repository = FavoriteRepositoryImpl(
            FavoriteDataSource(
                RoomFavoriteVideoCache(database, VideoEntityDataMapper(), VideoDataEntityMapper()),
                RoomFavoriteAudioCache(database, AudioEntityDataMapper(), AudioDataEntityMapper())
            )
        )
    }

    @After
    fun tearDown() {
        // Closed after every test; setUp builds a new instance each time, so no connection is
        // carried from one test to the next.
        database.close()
    }

    /**
     * Every field is set so that the data-class equality checks below compare the whole row read
     * back, not just the id. Id 42 is the key queried later.
     */
    private val program = FavoriteVideoEntity(
        id = 42, title = "Journal", type = "program", imageUrl = "https://img/42.jpg", category = "Info",
        programLabel = "JT", description = "Le journal", programPath = "journal", idFactory = "f42"
    )
    /**
     * Podcasts are keyed by a String id, unlike programmes; "p7" is the id the delete step
     * removes.
     */
    private val podcast = FavoriteAudioEntity(id = "p7", image = "https://img/p7.jpg", title = "Matinale", description = "Chaque matin")

    @Test
    fun savedFavoritesComeBackFromTheDatabaseAndARemovedPodcastIsGone() {
        // Each save is awaited before the next step, so the reads below see both rows.
        SaveFavoriteProgramUseCase(completableOnIo, repository).execute(program).blockingAwait()
        SaveFavoritePodcastUseCase(completableOnIo, repository).execute(podcast).blockingAwait()

        // blockingFirst takes only the first emission, so the test reads a single snapshot even if
        // the stream keeps emitting after later writes.
        val favorites = GetFavoritesUseCase(observableOnIo(), repository).execute().blockingFirst()
        assertEquals(listOf(program), favorites.favoritePrograms)
        assertEquals(listOf(podcast), favorites.favoritePodcasts)
        // The use case wraps the match in an optional-like value; .value unwraps it so it can be
        // compared with the saved programme.
        assertEquals(program, GetVideoFavoriteUseCase(observableOnIo(), repository).execute(42).blockingFirst().value)

        // The delete is checked by reading all favorites again; the podcast list must then be
        // empty.
        DeletePodcastFavoriteByIdUseCase(completableOnIo, repository).execute("p7").blockingAwait()
        assertEquals(emptyList<FavoriteAudioEntity>(), GetFavoritesUseCase(observableOnIo(), repository).execute().blockingFirst().favoritePodcasts)
    }

    @Test
    fun savingAProgramAgainReplacesItAndAnUnknownIdGivesAnEmptyOptional() {
        val save = SaveFavoriteProgramUseCase(completableOnIo, repository)
        save.execute(program).blockingAwait()
        // The same id 42 is saved with a new title. The second save replaces the row, so one
        // programme is read back, not two.
        save.execute(program.copy(title = "Journal du soir")).blockingAwait()

        val programs = GetFavoritesUseCase(observableOnIo(), repository).execute().blockingFirst().favoritePrograms
        assertEquals(listOf("Journal du soir"), programs.map { it.title })
        // An id with no saved row still emits an item whose hasValue() is false. If the stream
        // completed without an item, blockingFirst would throw instead.
        assertFalse(GetVideoFavoriteUseCase(observableOnIo(), repository).execute(7).blockingFirst().hasValue())
    }
}
