/*
 * Maps the workflow strings found on a video to named values that select its tokenization path.
 */
package fr.telrobex.player.core.scheduler

import fr.telrobex.player.util.InternalApi

@InternalApi
internal enum class Workflow(val value: String) {
    WORKFLOW_TOKEN_AKAMAI("token-akamai"),
    WORKFLOW_TOKEN_DRM("token-drm"),
    WORKFLOW_TOKEN_DRM_LEGACY("token-vualto"),
    WORKFLOW_DAI("dai")
}
