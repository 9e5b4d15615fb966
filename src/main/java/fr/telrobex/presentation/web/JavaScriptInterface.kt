package fr.telrobex.presentation.web

/**
 * Use to create javascript interface.
 */
interface JavaScriptInterface {
    /**
     * Both methods receive raw JSON strings from page scripts. The implementer parses them.
     */
    fun share(articleJson: String)

    fun postEvent(eventJson: String)
}
