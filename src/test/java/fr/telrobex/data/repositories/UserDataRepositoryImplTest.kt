/*
 * Saves territories through the user use cases and reads them back through a second
 * UserDataRepositoryImpl built over new data sources, so only what reached the preferences
 * survives between the two. The repository() helper builds a provider, the three cache data
 * sources and the repository on every call, all over the single SharedPreferences object held by
 * the test. The pass-through transformer runs each Completable on the test thread, so a write is
 * visible in the preferences by the time blockingAwait returns.
 */
package fr.telrobex.data.repositories

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import fr.telrobex.data.datasources.CacheCurrentDataSource
import fr.telrobex.data.datasources.CacheOthersDataSource
import fr.telrobex.data.datasources.CachePrincipalDataSource
import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider
import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.FullUserDataEntity
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetPrincipalOthersAndNotificationsUseCase
import fr.telrobex.domain.usecase.ResetCurrentUseCase
import fr.telrobex.domain.usecase.SaveCurrentUseCase
import fr.telrobex.domain.usecase.SaveOthersUseCase
import fr.telrobex.domain.usecase.SavePrincipalUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The territories of onboarding and of the drawer as the app keeps them: use cases,
 * UserDataRepositoryImpl, its cache data sources and SharedPrefsKeyValueProvider over the app's
 * preferences file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDataRepositoryImplTest {

    /**
     * No scheduler is applied; each Completable runs on the thread that subscribes to it.
     */
    private val completable = object : CompletableTransformer() {
        override fun apply(upstream: Completable): CompletableSource = upstream
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Held once per test instance and shared by every repository() call; this is what lets a later
     * repository read an earlier one's writes.
     */
    private val preferences = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    /** A repository over fresh data sources, as after a new start of the app. */
    private fun repository(): UserDataRepositoryImpl {
        // Each repository gets a new provider and new Gson instances, so the repositories share
        // nothing in memory except the SharedPreferences object.
        val keyValueProvider = SharedPrefsKeyValueProvider(preferences)
        return UserDataRepositoryImpl(
            CachePrincipalDataSource(keyValueProvider, Gson()),
            CacheCurrentDataSource(keyValueProvider, Gson()),
            CacheOthersDataSource(keyValueProvider, Gson())
        )
    }

    @Test
    fun territoriesChosenInOnboardingAreThereAtTheNextStart() {
        val repository = repository()
        // Both saves complete before the read, and the read goes through a repository built
        // afterward.
        SavePrincipalUseCase(completable, repository).execute("reunion").blockingAwait()
        SaveOthersUseCase(completable, repository).execute(listOf("guyane", "mayotte")).blockingAwait()

        // The transformer is written inline because this use case needs one typed for
        // FullUserDataEntity.
        val userData = GetPrincipalOthersAndNotificationsUseCase(object : SingleTransformer<FullUserDataEntity>() {
            override fun apply(upstream: Single<FullUserDataEntity>): SingleSource<FullUserDataEntity> = upstream
        }, repository()).execute().blockingGet()
        assertEquals("reunion", userData.principalTerritoryEntity.principalTerritory)
        assertEquals(listOf("guyane", "mayotte"), userData.otherTerritoriesEntity.otherTerritories)
    }

    @Test
    fun resetCurrentPutsTheCurrentTerritoryBackToThePrincipal() {
        val repository = repository()
        SavePrincipalUseCase(completable, repository).execute("martinique").blockingAwait()
        SaveCurrentUseCase(completable, repository).execute("guyane").blockingAwait()

        // The reset is subscribed without blocking. The read below relies on it having run during
        // subscribe on this thread, since the pass-through transformer adds no scheduler.
        ResetCurrentUseCase(completable, repository).execute().subscribe()

        // Read through a fresh repository, so the value comes from the preferences and not from
        // any state the first repository kept.
        val current = GetCurrentUseCase(object : ObservableTransformer<CurrentTerritoryEntity>() {
            override fun apply(upstream: Observable<CurrentTerritoryEntity>): ObservableSource<CurrentTerritoryEntity> = upstream
        }, repository()).execute().blockingFirst()
        // After the reset, the current territory equals the saved principal, not the "guyane" set
        // just before.
        assertEquals("martinique", current.currentTerritory)
        // the splash screen reads this key as JSON
        assertEquals(
            "martinique",
            Gson().fromJson(preferences.getString("current_territory", ""), CurrentTerritoryEntity::class.java).currentTerritory
        )
    }
}
