package fr.evdevio.streamingtagkotlin.hit.hitsender

import fr.evdevio.streamingtagkotlin.hit.Hit

/**
 * Interface d'envoi de hit
 * Ce composant est responsable de la transmission d'un hit
 */
interface HitSender {
    /**
     * Envoi d'un hit
     *
     * @param hit Le hit à envoyer
     * @param onError Callback qui est appelé si une erreur est survenue lors de l'envoi
     */
    fun sendHit(hit: Hit, onError: (exception: Exception) -> Unit = {})
}
