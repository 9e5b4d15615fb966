/*
 * Consent states; value is the string sent in each hit's consent parameter.
 */
package fr.evdevio.streamingtagkotlin.enumeration

enum class ConsentType constructor(val value: String) {

    OPT_IN("optin"),
    OPT_OUT("optout"),
    EXEMPTED("exempted");
}
