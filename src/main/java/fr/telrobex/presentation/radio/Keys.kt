/*
 * Shared string and integer constants for the radio package: the now-playing notification channel
 * and id, command names, result codes and payload keys, a playback-speed preference key,
 * media-browser root ids and a download work-request key.
 */
package fr.telrobex.presentation.radio

internal object Keys {

    const val APPLICATION_NAME = "La1ere"
    const val NOW_PLAYING_NOTIFICATION_CHANNEL_ID = "notificationChannelIdPlaybackChannel"
    /**
     * NotificationHelper passes this id to the PlayerNotificationManager builder, so the
     * notification it posts uses this id.
     */
    const val NOW_PLAYING_NOTIFICATION_ID = 42

    const val CMD_DISMISS_NOTIFICATION = "DISMISS_NOTIFICATION"
    const val CMD_START_SLEEP_TIMER = "START_SLEEP_TIMER"
    const val CMD_PLAY_STREAM = "PLAY_STREAM"
    const val CMD_NEXT_STATION = "NEXT_STATION"
    const val CMD_PREVIOUS_STATION = "PREVIOUS_STATION"
    const val CMD_REQUEST_PROGRESS_UPDATE = "REQUEST_PROGRESS_UPDATE"
    const val RESULT_CODE_PERIODIC_PROGRESS_UPDATE = 1
    const val RESULT_CODE_PLAYBACK_PROPRETIES_UPDATE = 2
    const val RESULT_PLAYBACK_METADATA = "RESULT_PLAYBACK_METADATA"
    const val RESULT_DATA_METADATA = "DATA_PLAYBACK_PROGRESS"

    const val PREF_PLAYER_STATE_PLAYBACK_SPEED = "PLAYER_STATE_PLAYBACK_SPEED"

    const val MEDIA_BROWSER_ROOT = "__ROOT__"
    const val MEDIA_BROWSER_ROOT_RECENT = "__RECENT__"
    const val MEDIA_BROWSER_ROOT_EMPTY = "@empty@"

    internal const val KEY_DOWNLOAD_WORK_REQUEST = "DOWNLOAD_WORK_REQUEST"
}
