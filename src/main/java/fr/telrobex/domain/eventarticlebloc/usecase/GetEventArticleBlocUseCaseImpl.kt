/*
 * Fetches event article blocs from the remote repository and keeps only those that the feature
 * check accepts for the given territory. Each kept bloc is turned into a model without its
 * exclusion list. The result keeps the repository's order.
 */
package fr.telrobex.domain.eventarticlebloc.usecase

import fr.telrobex.domain.eventarticlebloc.model.ColorPaletteModel
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocModel
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocWithExclusionModel
import fr.telrobex.domain.featureflipping.repository.RemoteEventRepository
import fr.telrobex.domain.featureflipping.usecase.GetRemoteEventUseCase
import fr.telrobex.domain.featureflipping.usecase.IsFeatureEnableUseCase

import javax.inject.Inject

class GetEventArticleBlocUseCaseImpl @Inject constructor(
    private val eventArticleBlocRepository: RemoteEventRepository<EventArticleBlocWithExclusionModel>,
    private val isFeatureEnableUseCase: IsFeatureEnableUseCase
) : GetRemoteEventUseCase<EventArticleBlocModel> {

    override fun invoke(currentTerritory: String): List<EventArticleBlocModel> {
        // Articles that fail the check map to null, and mapNotNull drops them, so an empty
        // repository result gives an empty list.
        return eventArticleBlocRepository.retrieve().mapNotNull { article ->
            if (isFeatureEnableUseCase(article.exclusions, currentTerritory))
                // The six palette colours are copied one by one into the bloc package's own
                // ColorPaletteModel, while tag, title and tracking pass through unchanged.
                EventArticleBlocModel(article.tag, article.title, ColorPaletteModel(article.colorPalette.sectionBackgroundColor,
                    article.colorPalette.headlineTitleColor, article.colorPalette.articleTitleColor,
                    article.colorPalette.tagForegroundColor, article.colorPalette.buttonBackgroundColor,
                    article.colorPalette.buttonForegroundColor), article.tracking)
            else null
        }
    }
}
