/*
 * Maps each consent vendor constant to the identifier string held in its id.
 */
package fr.telrobex.domain.cmp

enum class DidomiVendor(val id: String) {
    AT_INTERNET("c:atinterne-4fzqqK78"),
    ADJUST("c:adjust-aCKP22Z7"),
    ESTAT("c:estat-ZZqe6A8c"),
    YOUBORA("c:youbora-ParxjGGA"),
}
