/*
 * Defines the closed set of actions the TV screen can emit. Each action is either a payload-free
 * singleton or a class that carries the model, reminder, title or flag its handler needs. Because
 * the class is sealed, a when over these actions can cover every case without an else branch.
 */
package fr.telrobex.presentation.tv.epg.viewstate

import fr.telrobex.domain.programreminder.entity.ProgramReminder
import fr.telrobex.presentation.model.direct_tv.ProgramModel
import fr.telrobex.presentation.model.video.VideoItemModel

sealed class TvScreenAction {
    /**
     * Objects such as this one have a single instance, so handlers can match them by identity, and
     * they carry no data.
     */
    object Refresh : TvScreenAction()

    data class DisplayCollectionOrProgramDetails(val collectionOrProgram: VideoItemModel, val title: String?) : TvScreenAction()

    data class DisplayIntegralOrVideoOrExtractDetails(val integralOrVideoOrExtract: VideoItemModel, val title: String?) : TvScreenAction()

    data class DisplayProgramDetails(val programModel: ProgramModel) : TvScreenAction()

    data class EnableReminderSet(val programReminder: ProgramReminder) : TvScreenAction()

    data class EnableReminderSetAfterNotificationPermissionCheck(val programReminder: ProgramReminder) : TvScreenAction()

    data class DisableReminderSet(val programReminder: ProgramReminder) : TvScreenAction()

    object DisplayCustomNotificationsPermission : TvScreenAction()

    object OnCustomNotificationPermissionAuthorized : TvScreenAction()

    object DismissCustomNotificationPermission : TvScreenAction()

    object DisplayTvScreenAction : TvScreenAction()

    data class DisplayDirectTvScreenAction(val programTitle: String?) : TvScreenAction()

    object SeeGridProgramAction : TvScreenAction()

    /**
     * Unlike its data-class siblings, this is a plain class, so two instances with the same flag
     * are not equal and it gets no generated copy or toString.
     */
    class SeeGridProgramActionAfterCheckNotificationPermission(val areNotificationsEnabled: Boolean) : TvScreenAction()

    data class TrackVideoUniverseOccurrence(val title: String?) : TvScreenAction()

    object DismissSnackBarReminderConfirmation : TvScreenAction()

    object TrackProgramGridModalOccurrence : TvScreenAction()

    data class TrackProgramGridItemClicked(val programModel: ProgramModel, val positionItem: String?) : TvScreenAction()
}
