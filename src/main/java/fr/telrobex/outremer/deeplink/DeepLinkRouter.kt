/*
 * Maps a DeepLinks action string to the matching NavigationListener call, one branch per constant,
 * so the parser's action values and these branches must stay in step.
 */
package fr.telrobex.outremer.deeplink

import android.os.Bundle
import fr.telrobex.outremer.common.NavigationListener

class DeepLinkRouter(private val navigationListener: NavigationListener) {

    fun openDeepLink(@DeepLinks action: String, bundle: Bundle?) {
        // No branch passes arguments, so the listener learns only which kind of link arrived; an
        // action outside the constants matches no branch, and nothing opens.
        when (action)   {
            DeepLinks.HOME_PORTAIL -> navigationListener.openPortail()
            DeepLinks.HOME_TERRTORY-> navigationListener.openHomeTerritory()
            DeepLinks.DIRECT_TV-> navigationListener.openDirectTv()
            DeepLinks.DIRECT_RADIO -> navigationListener.openDirectRadio()
            DeepLinks.TV_PAGE -> navigationListener.openDeeplinkTVPage()
            DeepLinks.RADIO_PAGE -> navigationListener.openRadioPage()
            DeepLinks.TV_PAGE_PORTAIL -> navigationListener.openPortailTVPage()
            DeepLinks.RADIO_PAGE_PORTAIL -> navigationListener.openPortailRadioPage()
            DeepLinks.PROGRAM_PAGE -> navigationListener.openProgram()
            DeepLinks.PROGRAM_PAGE_PORTAIL -> navigationListener.openProgramPortail()
            DeepLinks.PODCAST_PAGE -> navigationListener.openPodcast()
            DeepLinks.PODCAST_PAGE_PORTAIL -> navigationListener.openPortailPodcast()
            DeepLinks.DIFFUSION -> navigationListener.openDiffusion()
            DeepLinks.OTHER -> navigationListener.openWebView()
        }
    }
}
