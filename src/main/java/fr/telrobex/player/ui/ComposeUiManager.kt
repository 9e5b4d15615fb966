/*
 * Holds two replaceable UI references; the audio one may be null.
 */
package fr.telrobex.player.ui

class ComposeUiManager(
    var audioComposeUi: AudioComposeUi? = null,
    var pauserollComposeUi: PauserollComposeUi
)
