/*
 * Defines the closed set of actions the home screen can emit. Most ask to open another screen and
 * carry the id, tag, video model or list position it needs. A few request tracking of a displayed
 * bloc, and the rest refresh the page or switch territory. Actions without parameters are
 * singleton objects.
 */
package fr.telrobex.presentation.home.viewstate

import fr.telrobex.presentation.home.eventaccess.viewstate.TrackingData
import fr.telrobex.presentation.model.video.VideoItemModel

/**
 * Because the hierarchy is sealed, an exhaustive when over it needs no else branch, and adding a
 * subclass breaks every such when at compile time until it handles the new case.
 */
sealed class HomeScreenAction {
    object DisplayJoEventScreenAction : HomeScreenAction()
    object DisplayContinueScreenAction : HomeScreenAction()
    data class DisplayTagScreenAction(val id: Long) : HomeScreenAction()
    data class DisplayCategoryTagScreenAction(val id: Long) : HomeScreenAction()
    data class DisplayCategoryArticleScreenAction(val id: Long, val sectionName: String, val itemPosition: Int) : HomeScreenAction()
    data class DisplayArticleScreenAction(val id: Long, val blocArticleName: BlocArticle, val itemPosition: Int) : HomeScreenAction()
    data class DisplayJoArticle(val id: Long, val itemPosition: Int) : HomeScreenAction()

    data class DisplayEventArticle(val id: Long, val itemPosition: Int, val feature: String) : HomeScreenAction()
    data class DisplayOtherNews(val tag: String) : HomeScreenAction()
    data class DisplayEventArticleBlocSeeMoreAScreenAction(val tag: String, val eventName: String) : HomeScreenAction()
    data class DisplayCollectionOrProgramDetails(val collectionOrProgram: VideoItemModel, val title: String?, val itemPosition: Int) : HomeScreenAction()
    data class DisplayIntegralOrVideoOrExtractDetails(val integralOrVideoOrExtract: VideoItemModel, val title: String?, val itemPosition: Int) : HomeScreenAction()
    /**
     * This is a plain class rather than a data class, so two instances with the same values are
     * not equal and toString shows no fields.
     */
    class DisplayAudioDetails(val audioId: String, val contentTitle: String?, val program: String?, val itemPosition: Int?) : HomeScreenAction()
    class DisplayJtScreenAction(val jtItemModel: VideoItemModel) : HomeScreenAction()
    object DisplayVideoUniverse : HomeScreenAction()
    object DisplayAudioUniverse : HomeScreenAction()
    object DisplayDirectTvScreenAction : HomeScreenAction()
    object DisplayDirectRadioScreenAction : HomeScreenAction()
    object DisplayWeatherScreenAction : HomeScreenAction()
    object TrackVideoBlocOccurrence : HomeScreenAction()
    /**
     * This is also a plain class, so each instance is compared by reference even when feature and
     * zone match.
     */
    class TrackEventArticlesBlocsOccurrence(val feature: String, val zone: String?) : HomeScreenAction()

    data class TrackArticlesBlocsOccurrence(val blocArticle: BlocArticle) : HomeScreenAction()
    object RefreshHomeScreenAction : HomeScreenAction()
    object TrackJTBlocOccurrence : HomeScreenAction()
    object TrackAudioBlocOccurrence : HomeScreenAction()
    data class HotEventAccessClicked(val title: String, val tag: String, val trackingData: TrackingData) : HomeScreenAction()
    data class SwitchTerritory(val tag: String, val label: String) : HomeScreenAction()
}
