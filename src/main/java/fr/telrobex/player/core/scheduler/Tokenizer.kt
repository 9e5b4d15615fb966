/*
 * Declares a suspending tokenize step for one FtvVideo that returns no value.
 */
package fr.telrobex.player.core.scheduler

import fr.telrobex.player.core.init.FtvMedia

interface Tokenizer {
    suspend fun tokenize(ftvVideo: FtvMedia.FtvVideo)
}
