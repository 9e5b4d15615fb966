/*
 * Maps a deep-link URL to one DeepLinks action plus string extras ("tag", "id", "path" or "url")
 * on a new Intent. parseIntent tests the URL against exact strings, substrings and whole-URL
 * regexes in a fixed order, and the first match picks the action. Most branches then cut the
 * territory or identifier out of the URL at fixed character offsets, and getTerritory turns that
 * segment into a known territory name or "portail". The regexes are compiled once per instance
 * from the companion's patterns.
 */
package fr.telrobex.presentation.deeplink

import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import javax.inject.Named

class DeepLinkParser @Inject constructor(
    @Named("baseUrl")
    private val baseUrl: String
) {

    /**
     * Every pattern is anchored with ^ and $, so containsMatchIn below acts as a whole-URL match.
     */
    private val regexTerritoryHome = PATTERN_TERRITORY_HOME.toRegex()
    private val regexVideoHomeTerritory = PATTERN_VIDEO_HOME_TERRITORY.toRegex()
    private val regexAudioHomeTerritory = PATTERN_AUDIO_HOME_TERRITORY.toRegex()
    private val regexPodcast = PATTERN_PODCAST.toRegex()
    private val regexPodcastPortail = PATTERN_PODCAST_PORTAIL.toRegex()
    private val regexProgram = PATTERN_PROGRAM.toRegex()
    private val regexProgramAlhpanumeric = PATTERN_PROGRAM_ALPHANUMERIC.toRegex()
    private val regexProgramPortail = PATTERN_PORTAIL_PROGRAM.toRegex()
    private val regexPortailProgramAlhpanumeric = PATTERN_PORTAIL_PROGRAM_ALPHANUMERIC.toRegex()

    /**
     * Parse intent and gives back an other one dedicated to home route with the type of stream
     * and his ID to go to the stream page
     * @param intent
     * @return Intent
     */
    fun parseIntent(intent: Intent): Intent {
        // Returned even when the intent has no URL, in which case it carries no action and no
        // extras.
        val intentReturn = Intent()
        val action: String
        val url: Uri? = intent.data

        if (url != null) {
            val getLastUrl = url.toString()
            // The first true condition wins, so the plain contains checks for the live pages take
            // any URL holding those words before the later regexes run, and the baseUrl prefix
            // test stays last as the catch-all.
            action = when {
                // Only an exact match counts here, so the base URL followed by any path or query
                // falls through to later branches.
                getLastUrl == baseUrl -> DeepLinks.HOME_PORTAIL
                regexTerritoryHome.containsMatchIn(getLastUrl) -> {
                    // With the pattern's example URL, substring(31) leaves "guadeloupe/", and
                    // dropLast(1) removes the slash before getTerritory.
                    val getCorrectUrl = getLastUrl.substring(31)
                    intentReturn.putExtra("tag", getTerritory(getCorrectUrl.dropLast(1)))
                    DeepLinks.HOME_TERRTORY
                }
                getLastUrl.contains("direct-tv.html") -> {
                    // 15 strips "/direct-tv.html": ".../guyane/direct-tv.html" becomes
                    // ".../guyane", and drop(31) then gives "guyane".
                    val getTerritory = getLastUrl.dropLast(15)
                    val getCorrectTerritory = getTerritory.drop(31)
                    intentReturn.putExtra("tag", getTerritory(getCorrectTerritory))
                    DeepLinks.DIRECT_TV
                }
                getLastUrl.contains("direct-radio") -> {
                    // dropLast(13) removes exactly "/direct-radio" when the URL ends with it,
                    // mirroring the TV branch above.
                    val getTerritory = getLastUrl.dropLast(13)
                    val getCorrectTerritory = getTerritory.drop(31)
                    intentReturn.putExtra("tag", getTerritory(getCorrectTerritory))
                    DeepLinks.DIRECT_RADIO
                }
                regexVideoHomeTerritory.containsMatchIn(getLastUrl) -> {
                    // For ".../guadeloupe/programme-video/", substring(31) leaves
                    // "guadeloupe/programme-video/", and dropLast(17) strips "/programme-video/"
                    // to give "guadeloupe". The audio branch below does the same, since
                    // "/programme-audio/" is also 17 characters.
                    val getCorrectUrl = getLastUrl.substring(31)
                    intentReturn.putExtra("tag", getTerritory(getCorrectUrl.dropLast(17)))
                    DeepLinks.TV_PAGE
                }
                regexAudioHomeTerritory.containsMatchIn(getLastUrl) -> {
                    val getCorrectUrl = getLastUrl.substring(31)
                    intentReturn.putExtra("tag", getTerritory(getCorrectUrl.dropLast(17)))
                    DeepLinks.RADIO_PAGE
                }
                // These are exact comparisons, so the portal video and audio lists match only with
                // the trailing slash and nothing after it.
                getLastUrl == baseUrl + "programme-video/" -> DeepLinks.TV_PAGE_PORTAIL
                getLastUrl == baseUrl + "programme-audio/" -> DeepLinks.RADIO_PAGE_PORTAIL
                regexPodcastPortail.containsMatchIn(getLastUrl) -> {
                    // takeLast(37) followed by dropLast(1) keeps the 36 characters before the
                    // closing slash, whatever the slug's length.
                    val getCorrectIdPodcast = getLastUrl.takeLast(37)
                    intentReturn.putExtra("id", getCorrectIdPodcast.dropLast(1))
                    DeepLinks.PODCAST_PAGE_PORTAIL
                }
                regexPodcast.containsMatchIn(getLastUrl) -> {
                    val getCorrectTerritory = getLastUrl.substring(31)
                    // For ".../guyane/programme-audio/le-hit-des-caraibes/", the tag comes from
                    // the first segment after the prefix, "guyane".
                    val getCorrectTag = getCorrectTerritory.substringBefore("/")
                    intentReturn.putExtra("tag", getTerritory(getCorrectTag))
                    val getCorrectIdPodcast = getLastUrl.takeLast(37)
                    intentReturn.putExtra("id", getCorrectIdPodcast.dropLast(1))
                    DeepLinks.PODCAST_PAGE
                }
                regexProgram.containsMatchIn(getLastUrl)|| regexProgramAlhpanumeric.containsMatchIn(getLastUrl)-> {
                    val getCorrectTerritory = getLastUrl.substring(31)
                    intentReturn.putExtra("tag", getTerritory(getCorrectTerritory.substringBefore("/")))
                    val getCorrectIdProgram = getLastUrl.substring(31)
                    // With ".../reunion/programme-video/la1ere_reunion_reunion-la-prochaine/", two
                    // substringAfter("/") calls skip "reunion" and "programme-video", and
                    // dropLast(1) removes the slash, giving the path
                    // "la1ere_reunion_reunion-la-prochaine".
                    intentReturn.putExtra("path", getCorrectIdProgram.substringAfter("/").substringAfter("/").dropLast(1))
                    DeepLinks.PROGRAM_PAGE
                }
                regexProgramPortail.containsMatchIn(getLastUrl) || regexPortailProgramAlhpanumeric.containsMatchIn(getLastUrl) -> {
                    // 47 is the 31-character prefix plus "programme-video/". From
                    // ".../programme-video/la1ere_reunion-la-prochaine/", this leaves
                    // "la1ere_reunion-la-prochaine/", and substringBefore returns it without the
                    // slash.
                    val getCorrectIdProgram = getLastUrl.substring(47)
                    intentReturn.putExtra("path", getCorrectIdProgram.substringBefore("/"))
                    DeepLinks.PROGRAM_PAGE_PORTAIL
                }
                getLastUrl.contains("/diffusion/") -> {
                    // The id is the last path segment up to its first hyphen, so a segment
                    // "123-title" gives "123". With no hyphen the whole segment is kept, and with
                    // a trailing slash the segment is empty, so the id is empty too.
                    intentReturn.putExtra("id", getLastUrl.substringAfterLast("/").substringBefore("-"))
                    val getCorrectTerritory = getLastUrl.substring(31)
                    intentReturn.putExtra("tag", getTerritory(getCorrectTerritory.substringBefore("/")))
                    DeepLinks.DIFFUSION
                }
                // Any other page under baseUrl is passed on whole as "url", while URLs outside it
                // fall to the portal home.
                getLastUrl.startsWith(baseUrl) -> {
                    intentReturn.putExtra("url", getLastUrl)
                    DeepLinks.OTHER
                }
                else -> DeepLinks.HOME_PORTAIL
            }
            intentReturn.action = action
        }
        return intentReturn
    }

    /**
     * Returns the first territory name, in this order, found anywhere in the text, or "portail"
     * when none is found, so a missing or unknown segment routes to the portal.
     */
    private fun getTerritory(territoryUrl: String): String {
        return when {
            territoryUrl.contains("guadeloupe") -> "guadeloupe"
            territoryUrl.contains("guyane") -> "guyane"
            territoryUrl.contains("martinique") -> "martinique"
            territoryUrl.contains("mayotte") -> "mayotte"
            territoryUrl.contains("nouvellecaledonie") -> "nouvellecaledonie"
            territoryUrl.contains("polynesie") -> "polynesie"
            territoryUrl.contains("reunion") -> "reunion"
            territoryUrl.contains("saintpierremiquelon") -> "saintpierremiquelon"
            territoryUrl.contains("wallisfutuna") -> "wallisfutuna"
            else -> "portail"
        }
    }

    /**
     * Territory segments allow letters only. Podcast and program slugs must contain at least one
     * hyphen, the alphanumeric variants differ only by allowing digits, and every pattern requires
     * the trailing slash.
     */
    companion object {
        /**
         * Territory home page url Regex, eg:
         * https://la1ere.francetvinfo.fr/guadeloupe/
         */
        private const val PATTERN_TERRITORY_HOME =
            "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/\$"

        /**
         * Territory video home page url Regex, eg:
         * https://la1ere.francetvinfo.fr/guadeloupe/programme-video/
         */
        private const val PATTERN_VIDEO_HOME_TERRITORY =
            "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/programme-video/\$"

        /**
         * Territory audio home page url Regex, eg:
         * https://la1ere.francetvinfo.fr/guyane/programme-audio/
         */
        private const val PATTERN_AUDIO_HOME_TERRITORY =
            "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/programme-audio/\$"

        /**
         * Podcast page url Regex, eg:
         * https://la1ere.francetvinfo.fr/guyane/programme-audio/le-hit-des-caraibes/
         */
        private const val PATTERN_PODCAST =
            "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/programme-audio/([A-Za-z0-9]+(-[A-Za-z0-9]+)+)/\$"

        /**
         * Podcast portail page url Regex, eg:
         * https://la1ere.francetvinfo.fr/programme-audio/le-hit-des-caraibes/
         */
        private const val PATTERN_PODCAST_PORTAIL =
            "^https://la1ere\\.francetvinfo\\.fr/programme-audio/([A-Za-z0-9]+(-[A-Za-z0-9]+)+)/\$"

        /**
         * Program page url Regex, eg:
         * https://la1ere.francetvinfo.fr/reunion/programme-video/la1ere_reunion_reunion-la-prochaine/
         */
        private const val PATTERN_PROGRAM =
            "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/programme-video/la1ere_[a-zA-Z]+_([a-zA-Z]+(-[a-zA-Z]+)+)/\$"
        private const val PATTERN_PROGRAM_ALPHANUMERIC =
            "^https://la1ere\\.francetvinfo\\.fr/[a-zA-Z]+/programme-video/la1ere_[a-zA-Z]+_([A-Za-z0-9]+(-[A-Za-z0-9]+)+)/\$"

        /**
         * Program portail page url Regex, eg:
         * https://la1ere.francetvinfo.fr/programme-video/la1ere_reunion-la-prochaine/
         */
        private const val PATTERN_PORTAIL_PROGRAM =
            "^https://la1ere\\.francetvinfo\\.fr/programme-video/la1ere_([a-zA-Z]+(-[a-zA-Z]+)+)/\$"
        private const val PATTERN_PORTAIL_PROGRAM_ALPHANUMERIC =
            "^https://la1ere\\.francetvinfo\\.fr/programme-video/la1ere_([A-Za-z0-9]+(-[A-Za-z0-9]+)+)/\$"
    }
}
