/*
 * Holds the fixed string labels for Adjust and Piano Analytics tracking: event names, pages,
 * features, zones, content types, consent choices and favourite or toggle states. It also has one
 * lookup that turns a territory tag into a region id string. Everything lives on a singleton
 * object as compile-time constants or a pure function, so there is no shared state and no call
 * order to respect. Because const val values are inlined where they are used, a changed value
 * reaches only code compiled against it. Several constants share a value, so string comparisons
 * cannot tell them apart.
 */
package fr.telrobex.domain.tracking

object TrackingUtils {

    // Tracking Adjust
    internal const val ADJUST_VIDEO_VIEW = "silmvx"
    internal const val ADJUST_ARTICLE_VIEW = "3vlqz7"
    internal const val ADJUST_AUDIO_VIEW = "qv9f8n"
    internal const val ADJUST_DIRECT_VIEW = "t8bys6"
    internal const val ADJUST_DIRECT_RADIO_VIEW = "nn1yig"

    // Tracking Piano Analytics

    const val PIANO_PAGE_HOME = "accueil"
    const val PIANO_PAGE_PROGRAM_VIDEO = "programme_video"
    const val PIANO_PAGE_PROGRAM_RADIO = "programme_radio"
    const val PIANO_PAGE_DIRECT_TV = "direct_tv"
    const val PIANO_PAGE_DIRECT_RADIO = "direct_radio"
    const val PIANO_PAGE_FAVORIS = "favoris"
    const val PIANO_PAGE_PREFERENCES = "mes_preferences"
    const val PIANO_PAGE_NOTIF = "mes_notifications"
    const val PIANO_PAGE_CONTACT = "contacter-outre-mer-1ere"
    const val PIANO_PAGE_SUMMARY = "en_resume"
    const val PIANO_PAGE_OFFRE_TV = "accueil_programme_video"
    const val PIANO_PAGE_OFFRE_RADIO = "accueil_programme_radio"
    const val PIANO_PAGE_PRINCIPAL = "mon_territoire_principale"
    const val PIANO_PAGE_OTHERS = "mes_autres_territoires"
    const val PIANO_PAGE_PROGRAM_GRID_MODAL = "programme_video_modale"
    /**
     * Unlike the other page names, this value has a space and capital letters rather than
     * lowercase words joined by underscores.
     */
    const val PIANO_PAGE_MODAL_TV = "Modale TV"

    const val PIANO_FEATURE_A_REECOUTER = "bloc_a_(re)ecouter"
    const val PIANO_FEATURE_A_REVOIR = "bloc_a_revoir"
    const val PIANO_FEATURE_CMP_PREFERENCES = "cmp_parametrer"
    const val PIANO_FEATURE_CMP_VENDORS = "cmp_partenaires"
    const val PIANO_FEATURE_CMP_NOTICE = "cmp_notice"
    const val PIANO_FEATURE_PLAYER_PODCAST = "player_podcast"

    const val PIANO_HOME_JO_ZONE = "jo"
    const val PIANO_HOT_NEWS_FEATURE_NAME = "actus_chaude"
    const val PIANO_HEADLINE_NEWS_FEATURE_NAME = "actus_a_la_une"
    const val PIANO_OTHERS_TERRITORY_FEATURE_NAME = "autres_territoires"

    const val PIANO_VIDEO_FEATURE_NAME = "mea_video"
    const val PIANO_AUDIO_FEATURE_NAME = "mea_audio"
    const val PIANO_SECTION_JO_FEATURE_NAME = "mea_jo"
    /**
     * Unlike the other feature names, this one ends with an underscore, so any text appended to it
     * is joined with no extra separator.
     */
    const val PIANO_SECTION_NEWS_FEATURE_NAME = "les_rubriques_"
    const val PIANO_FEATURE_PROGRAM_GRID_MODAL = "modale_grille_programme"
    const val PIANO_TAG_FEATURE_NAME = "tag"

    const val PIANO_ZONE_HIGHLIGHTED = "mise_en_avant"
    const val PIANO_ZONE_SLIDER = "slider"
    const val PIANO_ZONE_TV_NEWS = "jt"

    const val PIANO_PAGE_TYPE_RADIO = "radio"
    const val PIANO_PAGE_TYPE_TV = "tv"
    const val PIANO_PAGE_TYPE_PROGRAM = "programme"
    const val PIANO_PAGE_TYPE_FAVORIS = "favoris"
    const val PIANO_PAGE_TYPE_PARAMETER = "parametres"
    const val PIANO_PAGE_TYPE_CONTENU = "contenu"
    const val PIANO_PAGE_TYPE_CONTACT = "contact"
    const val PIANO_PAGE_TYPE_ON_BOARDING = "onboarding"

    const val PIANO_CONTENT_TYPE_VIDEO = "video"
    const val PIANO_CONTENT_TYPE_AUDIO = "audio"
    const val PIANO_CONTENT_TYPE_ARTICLE = "article"

    const val PIANO_UNIVERS_RADIO = "radio"
    /**
     * The two TV universe values differ only in case, so a case-sensitive comparison treats them
     * as distinct.
     */
    const val PIANO_UNIVERS_TV_LOWERCASE = "tv"
    const val PIANO_UNIVERS_TV_UPPERCASE = "TV"
    const val PIANO_UNIVERS_HOME = "accueil"
    const val PIANO_UNIVERS_FAVORIS = "favoris"
    const val PIANO_UNIVERS_CONTACT = "contact"
    const val PIANO_UNIVERS_ONBOARDING = "onboarding"
    const val PIANO_UNIVERS_PARAMETER = "parametres"
    const val PIANO_UNIVERS_AUDIO = "audio"

    const val PIANO_CONTENT_STATUS_LIVE = "live"
    const val PIANO_CONTENT_STATUS_REPLAY = "replay"
    const val PIANO_CONTENT_FORMAT_INTEGRAL = "integral"
    const val PIANO_CONTENT_FORMAT_AUDIO_TEXT = "texte_audio"
    const val PIANO_CONTENT_FORMAT_PROGRAM = "program"

    const val PIANO_FAVORIS_ADD = "favoris_ajout"
    const val PIANO_FAVORIS_REMOVE = "favoris_retrait"
    const val PIANO_FAVORIS_ON = "favoris_on"
    const val PIANO_FAVORIS_OFF = "favoris_off"

    // Tracking event name
    const val PIANO_PAGE_DISPLAY = "page.display"
    const val PIANO_IMPRESSION = "publisher.impression"
    const val PIANO_CLICK = "click.action"
    const val PIANO_CLICK_TOGGLE = "toggle"
    const val PIANO_CLICK_PLAY = "bouton_play"
    const val PIANO_CLICK_PAUSE = "bouton_pause"
    const val PIANO_CLICK_SHOW_MORE = "afficher_plus_de_videos"
    const val PIANO_CLICK_HIDE_DESCRIPTION = "masquer_la_description"
    const val PIANO_CLICK_SHOW_DESCRIPTION = "afficher_la_description"
    const val PIANO_CLICK_SHOW_MORE_PODCAST = "afficher_plus_de_emissions"
    const val PIANO_CLICK_HOME_CONTINUE = "en_continu"
    const val PIANO_CLICK_HOME_DIRECT_TV = "direct_tv"
    const val PIANO_CLICK_HOME_DIRECT_RADIO = "direct_radio"
    const val PIANO_CLICK_HOME_WEATHER = "meteo"
    const val PIANO_CLICK_ENABLE_REMINDER_SET = "cloche_grille_programme_on"
    const val PIANO_CLICK_DISABLE_REMINDER_SET = "cloche_grille_programme_off"
    const val PIANO_CLICK_VIGNETTE = "vignette"

    const val PIANO_TOGGLE_STATUS_ON = "on"
    const val PIANO_TOGGLE_STATUS_OFF = "off"

    // Tracking CMP Consent data
    const val PIANO_CLICK_CMP_ACCEPT_ALL = "tout_accepter"
    const val PIANO_CLICK_CMP_REFUSE_ALL = "tout_refuser"
    const val PIANO_CLICK_CMP_ACCEPT_CLOSE = "accepter_et_fermer"
    const val PIANO_CLICK_CMP_SAVE = "enregister"
    const val PIANO_CLICK_CMP_DISAGREE_CLOSE = "continuer_sans_accepter"
    /**
     * The consent flags are the strings "true" and "false", not Boolean values, so they are
     * matched with String equality.
     */
    const val PIANO_CMP_TRUE = "true"
    const val PIANO_CMP_FALSE = "false"

    /**
     * Compares the tag exactly, and case-sensitively, against the known territory tags and returns
     * that tag's id as a string. A null tag, an unknown tag or a different casing falls to the
     * else branch. For example, "martinique" gives "10", while "Martinique" or null gives "-1".
     * The return type is non-null, so callers get "-1" rather than null when nothing matches.
     */
    fun getRegionsIDFromTerritoryTag(tag: String?): String =
        when (tag) {
            "guadeloupe" -> "5"
            "guyane" -> "6"
            "martinique" -> "10"
            "mayotte" -> "11"
            "nouvellecaledonie" -> "13"
            "polynesie" -> "14"
            "reunion" -> "18"
            "saintpierremiquelon" -> "19"
            "wallisfutuna" -> "23"
            "portail" -> "24"
            else -> "-1"
        }
}
