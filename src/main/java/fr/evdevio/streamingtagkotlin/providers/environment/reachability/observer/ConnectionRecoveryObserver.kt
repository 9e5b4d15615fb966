package fr.evdevio.streamingtagkotlin.providers.environment.reachability.observer

/**
 * Notified when internet access comes back after a period offline.
 */
interface ConnectionRecoveryObserver {
    fun onConnectionRecovered()
}
