/*
 * Three display states for the audio player: expanded, collapsed or hidden.
 */
package fr.telrobex.player.ui.audio

enum class PlayerAudioState { EXPANDED, COLLAPSED, HIDDEN }
