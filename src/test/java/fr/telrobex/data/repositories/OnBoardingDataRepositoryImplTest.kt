/*
 * Writes onboarding choices through SavePrincipalUseCase and UpdateOnBoardingOthersUseCase, then
 * reads them back through GetOthersScreenDataUseCase, which combines the user repository's
 * principal and others with the onboarding repository's lists. Both repositories and all their
 * data sources share one SharedPrefsKeyValueProvider over the app's default preferences file. A
 * value written through one object therefore reaches another only through that file. The
 * pass-through transformers keep every stream on the test thread, so each blocking call returns
 * once its write or read is done.
 */
package fr.telrobex.data.repositories

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import fr.telrobex.data.datasources.CacheOthersDataSource
import fr.telrobex.data.datasources.CachePrincipalDataSource
import fr.telrobex.data.datasources.CacheCurrentDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingAddedOthersDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingAddedPrincipalDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingDisabledNotificationsDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingDisabledOthersDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingLegacyNotificationsDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingLegacySubsDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingNotificationsDataSource
import fr.telrobex.data.datasources.onboarding.OnBoardingOthersDataSource
import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider
import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersScreenDataEntity
import fr.telrobex.domain.entities.user_data.OthersScreenEntity
import fr.telrobex.domain.usecase.GetOthersScreenDataUseCase
import fr.telrobex.domain.usecase.GetOthersUseCase
import fr.telrobex.domain.usecase.GetPrincipalUseCase
import fr.telrobex.domain.usecase.SavePrincipalUseCase
import fr.telrobex.domain.usecase.UpdateOnBoardingOthersUseCase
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
 * The other territories of onboarding as the app keeps them: use cases, OnBoardingDataRepositoryImpl
 * and its data sources over SharedPrefsKeyValueProvider and the app's preferences file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnBoardingDataRepositoryImplTest {

    /**
     * Pass-through: no scheduler is applied, so the SharedPreferences work runs on the test thread
     * that subscribes.
     */
    private val completable = object : CompletableTransformer() {
        override fun apply(upstream: Completable): CompletableSource = upstream
    }

    /**
     * ObservableTransformer is generic, so a function hands out one typed transformer per use
     * case.
     */
    private fun <T> observable() = object : ObservableTransformer<T>() {
        override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * packageName + "_preferences" is the name Android's PreferenceManager gives an app's default
     * preferences, so the test writes to the same file the app's default preferences use.
     */
    private val keyValueProvider: KeyValueProvider =
        SharedPrefsKeyValueProvider(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE))
    private val gson = Gson()

    /**
     * Eight data sources, one per stored list, all on the same provider and Gson. They are passed
     * by position, so their order must match the constructor's parameters.
     */
    private val onBoardingRepository = OnBoardingDataRepositoryImpl(
        OnBoardingOthersDataSource(keyValueProvider, gson),
        OnBoardingNotificationsDataSource(keyValueProvider, gson),
        OnBoardingLegacySubsDataSource(keyValueProvider, gson),
        OnBoardingLegacyNotificationsDataSource(keyValueProvider, gson),
        OnBoardingDisabledNotificationsDataSource(keyValueProvider, gson),
        OnBoardingDisabledOthersDataSource(keyValueProvider, gson),
        OnBoardingAddedPrincipalDataSource(keyValueProvider, gson),
        OnBoardingAddedOthersDataSource(keyValueProvider, gson),
    )
    /**
     * A second repository holds the principal, current and other territories over the same
     * provider. GetOthersScreenDataUseCase reaches it through its two user use cases.
     */
    private val userRepository = UserDataRepositoryImpl(
        CachePrincipalDataSource(keyValueProvider, gson),
        CacheCurrentDataSource(keyValueProvider, gson),
        CacheOthersDataSource(keyValueProvider, gson)
    )

    /**
     * Built anew on each call, so every read goes through fresh use cases over the shared
     * repositories. blockingGet returns the single combined screen value.
     */
    private fun othersScreen(): OthersScreenEntity = GetOthersScreenDataUseCase(
        object : SingleTransformer<OthersScreenEntity>() {
            override fun apply(upstream: Single<OthersScreenEntity>): SingleSource<OthersScreenEntity> = upstream
        },
        GetPrincipalUseCase(observable(), userRepository),
        GetOthersUseCase(observable(), userRepository),
        onBoardingRepository
    ).execute().blockingGet()

    @Test
    fun otherTerritoriesChosenInOnboardingReachTheOthersScreen() {
        // The principal is saved through the user repository, not the onboarding one, yet it must
        // appear on the screen read below.
        SavePrincipalUseCase(completable, userRepository).execute("guadeloupe").blockingAwait()
        // Of the entity's three lists, the first is read back as the onboarding others and the
        // third as the disabled others; the second is not checked in this test.
        UpdateOnBoardingOthersUseCase(completable, onBoardingRepository)
            .execute(OnBoardingOthersScreenDataEntity(listOf("reunion", "mayotte"), listOf("mayotte"), listOf("reunion")))
            .blockingAwait()

        // Read only after both writes have been awaited.
        val screen = othersScreen()
        assertEquals("guadeloupe", screen.principalTerritoryEntity.principalTerritory)
        assertEquals(listOf("reunion", "mayotte"), screen.onBoardingOthersEntity.onBoardingOthers)
        assertEquals(listOf("reunion"), screen.disabledOthersOnBoardingEntity.disabledOthers)
        // nothing saved yet under these keys: empty lists, not an error
        assertEquals(emptyList<String>(), screen.otherTerritoriesEntity.otherTerritories)
        assertEquals(emptyList<String>(), screen.legacySubsEntity.legacySubs)
    }

    @Test
    fun clearedOnboardingOthersReadBackAsAnEmptyList() {
        // A one-item list is stored first, so the clear below has something to remove.
        UpdateOnBoardingOthersUseCase(completable, onBoardingRepository)
            .execute(OnBoardingOthersScreenDataEntity(listOf("polynesie"), emptyList(), emptyList()))
            .blockingAwait()

        // clearOthers is called on the repository directly; no use case wraps it in this test.
        onBoardingRepository.clearOthers().blockingAwait()

        // After the clear, getOthers still emits a value, and its list is empty; the stream
        // neither fails nor emits nothing.
        assertEquals(emptyList<String>(), onBoardingRepository.getOthers().blockingFirst().onBoardingOthers)
    }
}
