/*
 * Fetches headlines and category articles through the real use case, repository, data source and
 * mapper chain, using the API that DataModule builds. The BackendServer rule starts a server and
 * sets outremer.backend before each test. Each test runs the suspending use case with runBlocking
 * and casts the result to Success, so any other result fails with a cast error.
 */
package fr.telrobex.data.articles

import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.data.articles.datasource.category.local.LocalCategoryArticlesDataSourceImpl
import fr.telrobex.data.articles.datasource.category.remote.RemoteCategoryArticlesDataSourceImpl
import fr.telrobex.data.articles.datasource.headline.local.LocalArticlesDataSourceImpl
import fr.telrobex.data.articles.datasource.headline.remote.RemoteArticlesDataSourceImpl
import fr.telrobex.data.articles.mapper.ArticlesMapper
import fr.telrobex.data.articles.repository.category.CategoryArticlesRepositoryImpl
import fr.telrobex.data.articles.repository.headline.ArticlesRepositoryImpl
import fr.telrobex.domain.articles.usecase.category.CategoryArticlesUseCase
import fr.telrobex.domain.articles.usecase.headline.GetArticlesUseCase
import fr.telrobex.domain.commons.Success
import fr.telrobex.outremer.internal.injection.module.DataModule
import fr.telrobex.outremer.internal.network.RetrofitFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

/**
 * The home page's headlines and category blocks as the data layer fetches them from the article API (here
 * the stand-in back end), with the client the app's module builds.
 */
class ArticlesDataTest {

    /**
     * The server is started and stopped around each test.
     */
    @get:Rule
    val backend = BackendServer()

    /**
     * The API is built lazily so that it is created inside a test, after the rule has set the
     * backend property, and not when the class is constructed.
     */
    private val api by lazy { DataModule().provideArticleApi(RetrofitFactory(Gson()), OkHttpClient.Builder()) }

    @Test
    fun aTerritorysHeadlinesComeNewestFirstWithTheirTagAndImage() {
        val useCase = GetArticlesUseCase(
            ArticlesRepositoryImpl(RemoteArticlesDataSourceImpl(api), LocalArticlesDataSourceImpl(), ArticlesMapper())
        )

        // reunion is the territory key the server answers for.
        val articles = (runBlocking { useCase.getArticles("reunion") } as Success).value

        // The first article is the newest, and both its tag label and its image URL are mapped
        // from the server's data.
        assertEquals(4, articles.size)
        assertEquals("Le port de la Pointe des Galets agrandit son quai", articles.first().title)
        assertEquals("Économie", articles.first().articleTag.label)
        // The image URL is built from the server's own address, so it follows the random port.
        assertEquals("${backend.url}/images/port.png", articles.first().imageUrl)
    }

    @Test
    fun aCategoryBlockGetsOnlyThatCategorysArticles() {
        val useCase = CategoryArticlesUseCase(
            CategoryArticlesRepositoryImpl(
                RemoteCategoryArticlesDataSourceImpl(api), LocalCategoryArticlesDataSourceImpl(), ArticlesMapper()
            )
        )

        // Both a territory and a category label are passed, and only that category's articles come
        // back.
        val articles = (runBlocking { useCase.getArticles("guadeloupe", "Société") } as Success).value

        // The ids are checked in order, so both the filtering and the ordering are asserted.
        assertEquals(listOf(97102L, 97104L), articles.map { it.id })
    }
}
