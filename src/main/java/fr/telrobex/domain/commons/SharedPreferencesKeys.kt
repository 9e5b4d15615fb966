/*
 * Central list of key names used with the key-value storage, grouped by feature. The strings are
 * the names actually persisted, so changing one leaves data saved under the old name unreachable.
 */
package fr.telrobex.domain.commons

object SharedPreferencesKeys {
    /**
     * Each value names a stored entry, so two constants sharing a string would read and write the
     * same entry.
     */
    const val VIDEO_UNIVERSE = "video_universe"

    //engagement SP keys
    const val LEGACY_SUBS = "legacy_subs"
    const val LEGACY_NOTIFS = "legacy_notifs"
    const val NOTIFS_SET = "notifs_set"
    const val NOTIFS_ON_BOARDING = "notif_onboarding"
    const val DISABLED_NOTIFS_ONBOARDING = "disabled_notifs"
    const val EPG_PROMPT = "epg_prompt"
    const val FAVORIS_PROMPT_FIRST_RUN = "favoris_prompt_first_run"
    const val IS_ID = "is_id"
    const val IS_PIANO_LEVEL_UNSET = "is_piano_level_unset"
    const val IS_SP_RESET = "is_sp_reset"
    const val PREF_AT_DEBUG_ENABLED_KEY = "at_debug_enabled_key"

    //engagement video territories
    const val CURRENT_TERRITORY = "current_territory"

    const val PROGRAM_REPLAYS = "program_replays"

    // Radio Universe
    const val RADIO_UNIVERSE = "radio_universe"
    const val RADIO_PROMPT_FIRST_RUN = "radio_prompt_first_run"
    const val VIDEO_PROMPT_FIRST_RUN = "video_prompt_first_run"

    // Radio onboarding
    //principal territory
    const val ADDED_PRINCIPAL_ON_BOARDING = "added_principal_onboarding"
    const val PRINCIPAL_TERRITORY = "principal_territory"

    //other territories on boarding
    const val ADDED_OTHER_TERRITORIES_ON_BOARDING = "added_other_territories_onboarding"
    const val DISABLED_OTHER_TERRITORIES_ON_BOARDING = "disabled_other_territories_onboarding"
    const val OTHER_TERRITORIES_ON_BOARDING = "other_territories_onboarding"
    const val OTHER_TERRITORIES = "other_territories"

    const val OPTOUT_AT = "optout_at"
    const val FROM_DEEPLINK = "from_deeplink"

    /**
     * The SP_ prefix appears only in these constant names; the stored strings carry no prefix.
     */
    const val SP_IS_FIRST_RUN = "is_first_run"
    const val SP_PLAYER_STATE = "player_state"
    const val SP_RADIO_STATION = "radio_station"
}
