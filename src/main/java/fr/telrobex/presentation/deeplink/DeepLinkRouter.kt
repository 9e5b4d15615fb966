/*
 * Dispatches a DeepLinks action string to the matching NavigationListener call, with one call per
 * constant. It expects values such as the action DeepLinkParser sets on its returned intent.
 */
package fr.telrobex.presentation.deeplink

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.textclassifier.TextClassifier
import fr.telrobex.presentation.common.NavigationListener

class DeepLinkRouter(
    private val navigationListener: NavigationListener
) {

    @SuppressLint("RestrictedApi")
    fun openDeepLink(@DeepLinks action: String, bundle: Bundle?) {
        // Each of the 14 DeepLinks constants has its own branch here, so a new constant needs one
        // too, or it falls to else.
        when(action) {
            DeepLinks.HOME_PORTAIL -> navigationListener.openPortail()
            DeepLinks.HOME_TERRTORY -> navigationListener.openHomeTerritory()
            DeepLinks.TV_PAGE -> navigationListener.openDeeplinkTVPage()
            DeepLinks.DIRECT_TV -> navigationListener.openDirectTv()
            DeepLinks.DIRECT_RADIO -> navigationListener.openDirectRadio()
            DeepLinks.PROGRAM_PAGE -> navigationListener.openProgram()
            DeepLinks.DIFFUSION -> navigationListener.openDiffusion()
            DeepLinks.PROGRAM_PAGE_PORTAIL -> navigationListener.openProgramPortail()
            DeepLinks.TV_PAGE_PORTAIL -> navigationListener.openPortailTVPage()
            DeepLinks.RADIO_PAGE_PORTAIL -> navigationListener.openPortailRadioPage()
            DeepLinks.PODCAST_PAGE -> navigationListener.openPodcast()
            DeepLinks.PODCAST_PAGE_PORTAIL -> navigationListener.openPortailPodcast()
            DeepLinks.RADIO_PAGE -> navigationListener.openRadioPage()
            DeepLinks.OTHER ->navigationListener.openWebView()
            else -> TextClassifier.NO_OP
        }
    }
}
