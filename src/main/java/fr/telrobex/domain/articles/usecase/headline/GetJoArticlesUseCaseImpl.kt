/*
 * Gates one fixed article query behind JoArticlesFeatureFlipUseCase. When the flag is on for the
 * caller's territory, it loads the articles for JO_TAG from CategoryArticlesRepository under
 * TERRITORY. When the flag is off, it returns a Failure without calling the repository. The two
 * methods have identical bodies, and both force CachePolicy.Refresh.
 */
package fr.telrobex.domain.articles.usecase.headline

import fr.telrobex.domain.articles.repository.category.CategoryArticlesRepository
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.articles.ArticleEntity
import fr.telrobex.domain.jofeatureflip.usecase.JoArticlesFeatureFlipUseCase
import javax.inject.Inject

class GetJoArticlesUseCaseImpl @Inject constructor(
    private val featureFlipUseCase: JoArticlesFeatureFlipUseCase,
    private val categoryArticlesRepository: CategoryArticlesRepository
) :
    GetJoArticlesUseCase {
    override suspend fun getArticles(currentTerritory: String): Result<List<ArticleEntity>> {

        // currentTerritory only decides the flag check. The query itself uses the TERRITORY
        // constant, so any two territories with the flag on receive the same request.
        return if (featureFlipUseCase.isEnable(currentTerritory)) {
            categoryArticlesRepository.getArticlesByCategory(TERRITORY, JO_TAG, CachePolicy.Refresh)
        } else {
            Failure()
        }

    }

    override suspend fun refreshArticles(currentTerritory: String): Result<List<ArticleEntity>> {
        return if (featureFlipUseCase.isEnable(currentTerritory)) {
            categoryArticlesRepository.getArticlesByCategory(TERRITORY, JO_TAG, CachePolicy.Refresh)
        } else {
            Failure()
        }
    }


    companion object {
        private const val JO_TAG = "sport/jeux-olympiques/paris-2024"
        private const val TERRITORY = ""
    }
}
