/*
 * A closed set of controller button values, mostly singletons plus three cases that carry a flag.
 * Because the class is sealed, a when over it can cover every case without an else branch.
 */
package fr.telrobex.player.ui

import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class FtvPlayerControllerButton {
    /**
     * A data object is a single instance, and its toString prints just the object's name.
     */
    data object BackArrow : FtvPlayerControllerButton()
    data object Play : FtvPlayerControllerButton()
    data object Pause : FtvPlayerControllerButton()
    data object Stop : FtvPlayerControllerButton()
    data object Prev : FtvPlayerControllerButton()
    data object Next : FtvPlayerControllerButton()
    data object ComingNext : FtvPlayerControllerButton()
    data object PlayAgain : FtvPlayerControllerButton()
    data object Retry : FtvPlayerControllerButton()
    /**
     * Equality includes the flag, so FastForward(true) differs from FastForward(), where the flag
     * defaults to false.
     */
    data class FastForward(val fromGesture: Boolean = false) : FtvPlayerControllerButton()
    data class FastBackward(val fromGesture: Boolean = false) : FtvPlayerControllerButton()
    /**
     * Unlike the seek cases, toIn has no default, so every Fullscreen value must state it.
     */
    data class Fullscreen(val toIn: Boolean) : FtvPlayerControllerButton()
    data object Settings : FtvPlayerControllerButton()
    data object AccessibilitySettings : FtvPlayerControllerButton()
    data object PictureInPicture : FtvPlayerControllerButton()
    data object Reload : FtvPlayerControllerButton()
    data object TimeshiftToLive : FtvPlayerControllerButton()
    data object TimeshiftToBeginning : FtvPlayerControllerButton()
    data object TimeshiftToProgramBeginning : FtvPlayerControllerButton()
    data object EcoMode : FtvPlayerControllerButton()
    data object ClickThrough : FtvPlayerControllerButton()
}
