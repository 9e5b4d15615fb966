/*
 * Lists the actions the video player screen handles: show the front page, or show the details of a
 * VideoItemModel.
 */
package fr.telrobex.presentation.tv.videoplayer.viewstate

import fr.telrobex.presentation.model.video.VideoItemModel

sealed class VideoPlayerScreenAction {
    object DisplayFrontPageAction : VideoPlayerScreenAction()
    /**
     * Collection and program items share one action, and integral, video and extract items share
     * the other, so the caller chooses by item kind.
     */
    class DisplayCollectionOrProgramDetails(val collectionOrProgram: VideoItemModel) :
            VideoPlayerScreenAction()

    class DisplayIntegralOrVideoOrExtractDetails(val integralOrVideoOrExtract: VideoItemModel) :
            VideoPlayerScreenAction()
}
