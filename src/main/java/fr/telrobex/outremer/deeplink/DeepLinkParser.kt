/*
 * Sorts a URL on la1ere.francetvinfo.fr into one DeepLinks action and builds a new Intent with
 * that action plus extras: a territory label under "tag", a content key under "id" or "path", or
 * the raw address under "url". parseIntent tests exact strings, substrings and the precompiled
 * regexes in a fixed if-else chain, so the first match wins. Most branches cut off the
 * 31-character host prefix by position and pass the first path segment to getTerritory. The object
 * holds no mutable state.
 */
package fr.telrobex.outremer.deeplink

import android.content.Intent
import kotlin.jvm.JvmStatic
import kotlin.text.Regex

object DeepLinkParser {

    /**
     * Each pattern is anchored with ^ and $, so contains() below succeeds only when the whole URL
     * matches. The territory segment is letters only, and slugs need at least one hyphen, e.g.
     * "jt-soir".
     */
    private const val PATTERN_TERRITORY_HOME = "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/\$"
    private const val PATTERN_VIDEO_HOME_TERRITORY = "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/programme-video/$"
    private const val PATTERN_AUDIO_HOME_TERRITORY = "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/programme-audio/$"
    private const val PATTERN_PODCAST = "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/programme-audio/([A-Za-z0-9]+(-[A-Za-z0-9]+)+)/$"
    private const val PATTERN_PODCAST_PORTAIL = "^https://la1ere\\.francetvinfo\\.fr/programme-audio/([A-Za-z0-9]+(-[A-Za-z0-9]+)+)/$"
    private const val PATTERN_PROGRAM = "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/programme-video/la1ere_[a-zA-Z]+_([a-zA-Z]+(-[a-zA-Z]+)+)/$"
    private const val PATTERN_PROGRAM_ALPHANUMERIC = "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/programme-video/la1ere_[a-zA-Z]+_([A-Za-z0-9]+(-[A-Za-z0-9]+)+)/$"
    private const val PATTERN_PORTAIL_PROGRAM = "^https://la1ere\\.francetvinfo\\.fr/programme-video/la1ere_([a-zA-Z]+(-[a-zA-Z]+)+)/$"
    private const val PATTERN_PORTAIL_PROGRAM_ALPHANUMERIC = "^https://la1ere\\.francetvinfo\\.fr/programme-video/la1ere_([A-Za-z0-9]+(-[A-Za-z0-9]+)+)/$"

    private val regexTerritoryHome = Regex(PATTERN_TERRITORY_HOME)
    private val regexVideoHomeTerritory = Regex(PATTERN_VIDEO_HOME_TERRITORY)
    private val regexAudioHomeTerritory = Regex(PATTERN_AUDIO_HOME_TERRITORY)
    private val regexPodcast = Regex(PATTERN_PODCAST)
    private val regexPodcastPortail = Regex(PATTERN_PODCAST_PORTAIL)
    private val regexProgram = Regex(PATTERN_PROGRAM)
    private val regexProgramAlhpanumeric = Regex(PATTERN_PROGRAM_ALPHANUMERIC)
    private val regexProgramPortail = Regex(PATTERN_PORTAIL_PROGRAM)
    private val regexPortailProgramAlhpanumeric = Regex(PATTERN_PORTAIL_PROGRAM_ALPHANUMERIC)

    @JvmStatic
    fun parseIntent(intent: Intent): Intent {
        // When the incoming intent has no data URI, this intent is returned with no action and no
        // extras.
        val parsedIntent = Intent()
        val uri = intent.data
        var intentActionDeepLink = ""

        uri?.let {
            var urlString: String = it.toString()

            // substring(31) strips the "https://la1ere.francetvinfo.fr/" prefix
            if (urlString == "https://la1ere.francetvinfo.fr/") {
                intentActionDeepLink = DeepLinks.HOME_PORTAIL
            } else if (urlString.contains(regexTerritoryHome)) {
                intentActionDeepLink = DeepLinks.HOME_TERRTORY
                urlString = urlString.substring(31)
                parsedIntent.putExtra("tag", getTerritory(urlString.dropLast(1)))
            } else if (urlString.contains("direct-tv.html")) {
                intentActionDeepLink = DeepLinks.DIRECT_TV
                // This expects the URL to end with "/direct-tv.html" (15 characters):
                // ".../martinique/direct-tv.html" minus 15, then minus the 31-character prefix,
                // leaves "martinique".
                urlString = urlString.dropLast(14 + 1)
                urlString = urlString.drop(31)
                parsedIntent.putExtra("tag", getTerritory(urlString))
            } else if (urlString.contains("direct-radio")) {
                intentActionDeepLink = DeepLinks.DIRECT_RADIO
                // Same scheme, expecting the URL to end with "/direct-radio" (13 characters).
                urlString = urlString.dropLast(12 + 1)
                urlString = urlString.drop(31)
                parsedIntent.putExtra("tag", getTerritory(urlString))
            } else if (urlString.contains(regexVideoHomeTerritory)) {
                intentActionDeepLink = DeepLinks.TV_PAGE
                urlString = urlString.substring(31)
                // 17 is the length of "/programme-video/" (and of "/programme-audio/" below), so
                // "reunion/programme-video/" leaves "reunion".
                parsedIntent.putExtra("tag", getTerritory(urlString.dropLast(17)))
            } else if (urlString.contains(regexAudioHomeTerritory)) {
                intentActionDeepLink = DeepLinks.RADIO_PAGE
                urlString = urlString.substring(31)
                parsedIntent.putExtra("tag", getTerritory(urlString.dropLast(17)))
            } else if (urlString == "https://la1ere.francetvinfo.fr/programme-video/") {
                intentActionDeepLink = DeepLinks.TV_PAGE_PORTAIL
            } else if (urlString == "https://la1ere.francetvinfo.fr/programme-audio/") {
                intentActionDeepLink = DeepLinks.RADIO_PAGE_PORTAIL
            } else if (urlString.contains(regexPodcastPortail)) {
                // Keeps the last 37 characters and drops the closing slash, so the id is always
                // the final 36 characters of the URL before that slash, whatever the slug's
                // length.
                urlString = urlString.takeLast(29 + 8)
                urlString = urlString.dropLast(1)
                parsedIntent.putExtra("id", urlString)
                intentActionDeepLink = DeepLinks.PODCAST_PAGE_PORTAIL
            } else if (urlString.contains(regexPodcast)) {
                intentActionDeepLink = DeepLinks.PODCAST_PAGE
                urlString = urlString.substring(31)
                parsedIntent.putExtra("tag", getTerritory(urlString.substringBefore("/")))
                // Reads the full URL again because urlString was shortened above; the id follows
                // the same 36-character rule.
                urlString = it.toString().takeLast(29 + 8)
                urlString = urlString.dropLast(1)
                parsedIntent.putExtra("id", urlString)
            } else if (urlString.contains(regexProgram) || urlString.contains(regexProgramAlhpanumeric)) {
                intentActionDeepLink = DeepLinks.PROGRAM_PAGE
                urlString = urlString.substring(31)
                parsedIntent.putExtra("tag", getTerritory(urlString.substringBefore("/")))
                urlString = it.toString().substring(31)
                // Example: ".../guyane/programme-video/la1ere_guyane_jt-soir/" gives tag "Guyane"
                // and, after skipping two segments and the final slash, path
                // "la1ere_guyane_jt-soir".
                urlString = urlString.substringAfter("/").substringAfter("/").dropLast(1)
                parsedIntent.putExtra("path", urlString)
            } else if (urlString.contains(regexProgramPortail) || urlString.contains(regexPortailProgramAlhpanumeric)) {
                intentActionDeepLink = DeepLinks.PROGRAM_PAGE_PORTAIL
                // 47 is the 31-character prefix plus "programme-video/", so "la1ere_jt-soir/"
                // remains and the path is "la1ere_jt-soir".
                urlString = urlString.substring(47)
                parsedIntent.putExtra("path", urlString.substringBefore("/"))
            } else if (urlString.contains("/diffusion/")) {
                intentActionDeepLink = DeepLinks.DIFFUSION
                // The id is the part of the last segment before its first hyphen:
                // ".../diffusion/123-titre" gives "123", while a URL ending in "/" gives an empty
                // id.
                parsedIntent.putExtra("id", urlString.substringAfterLast("/").substringBefore("-"))
                urlString = urlString.substring(31)
                parsedIntent.putExtra("tag", getTerritory(urlString.substringBefore("/")))
            } else {
                intentActionDeepLink = DeepLinks.OTHER
                // Unrecognised URLs keep the full address so the caller can open it unchanged.
                parsedIntent.putExtra("url", urlString)
            }
            parsedIntent.action = intentActionDeepLink
        }
        return parsedIntent
    }

    /**
     * Matches by substring in the listed order, so the first territory name found anywhere in the
     * input wins; any other input maps to "portail".
     */
    private fun getTerritory(territoryUrl: String): String {
        return when {
            territoryUrl.contains("guadeloupe") -> "Guadeloupe"
            territoryUrl.contains("guyane") -> "Guyane"
            territoryUrl.contains("martinique") -> "Martinique"
            territoryUrl.contains("mayotte") -> "Mayotte"
            territoryUrl.contains("nouvellecaledonie") -> "Nouvelle-Calédonie"
            territoryUrl.contains("polynesie") -> "Polynésie"
            territoryUrl.contains("reunion") -> "La Réunion"
            territoryUrl.contains("saintpierremiquelon") -> "Saint-Pierre et Miquelon"
            territoryUrl.contains("wallisfutuna") -> "Wallis et Futuna"
            else -> "portail"
        }
    }
}
