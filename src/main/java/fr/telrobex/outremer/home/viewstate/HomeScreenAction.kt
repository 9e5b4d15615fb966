/*
 * Defines the closed set of actions the home screen can emit or handle: requests to open other
 * screens, tracking of bloc occurrences, load and refresh triggers, and a territory switch.
 * Because the hierarchy is sealed, a when expression over it can be exhaustive without an else
 * branch, so each new subclass must be handled there. Cases with no payload are singleton objects,
 * while cases carrying identifiers, positions or models are classes.
 */
package fr.telrobex.outremer.home.viewstate

import fr.telrobex.outremer.model.video.VideoItemModel

sealed class HomeScreenAction {

    object DisplayHomeScreenAction: HomeScreenAction()

    object DisplayVideoUniverse: HomeScreenAction()

    object DisplayOtherTerritories: HomeScreenAction()

    object DisplayAudioUniverse: HomeScreenAction()

    object DisplayWeatherScreenAction: HomeScreenAction()

    data class DisplayTagScreenAction(
        val id: Long
    ): HomeScreenAction()

    object DisplayContinueScreenAction: HomeScreenAction()

    data class DisplayArticleScreenAction(
        val id: Long,
        val blocArticleName: BlocArticle,
        val ItemPosition: Int
    ): HomeScreenAction()

    data class DisplayCategoryArticleAction(
        val category: CategoryArticle
    ): HomeScreenAction()

    data class DisplayCategoryArticleScreenAction(
        val id: Long,
        val sectionName: String,
        val itemPosition: Int
    ): HomeScreenAction()

    data class DisplayCategoryTagScreenAction(
        val id: Long,
    ): HomeScreenAction()

    object DisplayDirectTvScreenAction: HomeScreenAction()

    object DisplayDirectRadioScreenAction: HomeScreenAction()

    /**
     * A plain class, not a data class, so two instances with equal fields still compare unequal
     * and get no generated copy; the nullable fields let details open without a title, program or
     * position.
     */
    class DisplayAudioDetails(
        val audioId: String,
        val contentTitle: String?,
        val program: String?,
        val itemPosition: Int?
    ) : HomeScreenAction()

    data class DisplayIntegralOrVideoOrExtractDetails(
        val integralOrVideoOrExtract: VideoItemModel,
        val title: String?,
        val itemPosition: Int,
    ) : HomeScreenAction()

    data class DisplayCollectionOrProgramDetails(
        val collectionOrProgram: VideoItemModel,
        val title: String?,
        val itemPosition: Int,
    ) : HomeScreenAction()

    class DisplayJtScreenAction(
        val jtItemModel: VideoItemModel
    ): HomeScreenAction()

    class TrackArticlesBlocsOccurrence(
        val blocArticle: BlocArticle
    ): HomeScreenAction()

    object TrackJTBlocOccurrence: HomeScreenAction()

    object TrackVideoBlocOccurrence: HomeScreenAction()

    object TrackAudioBlocOccurrence: HomeScreenAction()

    object LoadVideoUniverseAction: HomeScreenAction()

    /**
     * Carries the tag and its label as separate strings; nothing here checks that they match or
     * are non-empty.
     */
    data class SwitchTerritory(
        val tag: String,
        val label: String
    ): HomeScreenAction()

    data class DisplayOtherNews(
        val tag: String
    ): HomeScreenAction()

    object RefreshHomeScreenAction: HomeScreenAction()

    object LoadJTAction: HomeScreenAction()

    object DisplayAudioUniverseAction: HomeScreenAction()
}
