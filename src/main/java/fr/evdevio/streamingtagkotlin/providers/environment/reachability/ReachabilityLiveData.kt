package fr.evdevio.streamingtagkotlin.providers.environment.reachability

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.lifecycle.LiveData
import fr.evdevio.streamingtagkotlin.enumeration.ReachabilityType
import fr.evdevio.streamingtagkotlin.technical.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Emits WIFI, GSM or NOT_REACHABLE for the networks whose socket probe passed. Networks are
 * tracked only while the LiveData has active observers.
 */
class ReachabilityLiveData : LiveData<ReachabilityType>() {
    companion object {
        const val LOG_TAG="CONNECT_LIVE_DETECT"
    }
    private val cm = (ContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * validNetworks holds the networks that passed the probe. availableNetworks holds those
     * reported with the INTERNET capability, and is accessed under mutex.
     */
    internal val validNetworks = HashSet<Network>()
    internal val availableNetworks = HashSet<Network>()
    internal val mutex = Mutex()

    suspend fun refreshReachability(){
        mutex.withLock {
            // Pour chaque réseau disponible, on refait un test d'accès
            // Internet au cas où le réseau n'existe plus...
            availableNetworks.forEach { network ->
                // Test de l'accès à internet
                CoroutineScope(Dispatchers.IO).launch {
                    // On lance un ping réseau dans un bloc IO (donc
                    //   potentiellement sur un autre thread que Main).
                    // Si le ping passe, on passe sur le thread Main pour
                    //   mettre à jour les listes et notifier les observeurs
                    //   du changement potentiel d'accessibilité.
                    if (DoesNetworkHaveInternet.execute(network.socketFactory)) {
                        // The probe runs on IO. The validNetworks update and the post are done on
                        // Main.
                        withContext(Dispatchers.Main) {
                            // On a un réseau validé
                            Log.d(LOG_TAG, "onAvailable: adding network. $network")
                            validNetworks.add(network)

                            // Puis on regarde si on a un nouveau réseau "prioritaire"...
                            postNewPrimaryReachability()
                        }
                    }
                }
            }
        }
    }

    /**
     * WIFI wins at once. GSM is kept only if no WIFI network is found. A null type leaves the
     * result unchanged. Example: {cellular, wifi} gives WIFI, and {} gives NOT_REACHABLE.
     */
    internal fun postNewPrimaryReachability(){
        // On regarde si on est accessible, et si on l'est en WIFI ou GSM
        var reach = ReachabilityType.NOT_REACHABLE
        for (network in validNetworks) {
            val nr = getNetworkDefaultReachability(network)
            if (nr == ReachabilityType.WIFI) {
                reach = nr
                break
            }
            if (nr == ReachabilityType.GSM) {
                reach = nr
            }
        }

        // On notifie les changements
        postValue(reach)
    }

    /**
     * The first transport that matches, checked in the order WIFI, CELLULAR, ETHERNET, decides the
     * type. The result is null when capabilities are unavailable or no transport matches.
     */
    private fun getNetworkDefaultReachability(network: Network):ReachabilityType?{
        // On commence par regarder les "capabilities" de notre réseau... qui peuvent être null
        val networkCapabilities=cm.getNetworkCapabilities(network) ?: return null

        // S'il a une notion de Wifi, on le référence comme Wifi :)
        if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
            return ReachabilityType.WIFI
        }

        // Si ce n'est pas un Wifi, on regarde si c'est une 3G
        if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
            return ReachabilityType.GSM
        }

        // Si ce n'ets ni du Wifi, et ni de la 3G, on regarde s'il s'agit d'un réseau Ethernet...
        if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ){
            return ReachabilityType.GSM
        }

        // On ne sait pas de quoi il s'agit...
        return null
    }

    override fun onActive() {
        // A new callback is created on each activation because onInactive unregisters the previous
        // one.
        networkCallback=createNetworkCallback()

        // Nous voulons être notifié des réseaux qui permettent d'accéder à Internet.
        val reqBuilder=NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        cm.registerNetworkCallback(reqBuilder.build(), networkCallback)
    }

    override fun onInactive() {
        cm.unregisterNetworkCallback(networkCallback)
    }

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback{
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Notre demande d'Internet a été satisfaite par le network.
                Log.d(LOG_TAG, "onAvailable: $network")

                // Si on a la capabilité d'internet...
                val hasInternet=cm.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                Log.d(LOG_TAG, "onAvailable: $network, $hasInternet")
                // Comparing with true treats null capabilities as no internet.
                if(hasInternet == true){
                    // On a un réseau non validé
                    runBlocking {
                        mutex.withLock {
                            availableNetworks.add(network)
                        }
                        // This is called after the lock is released, because Mutex is not
                        // reentrant and refreshReachability acquires it too.
                        refreshReachability()
                    }
                }
            }

            override fun onLost(network: Network) {
                // Notre demande d'Internet a été perdue par le network.
                Log.d(LOG_TAG, "onLost: $network")
                // The type is recomputed afterwards, so losing the last valid network posts
                // NOT_REACHABLE.
                runBlocking { mutex.withLock { availableNetworks.remove(network) } }
                CoroutineScope(Dispatchers.Main).launch {
                    validNetworks.remove(network)

                    // Puis on regarde si on a un nouveau réseau "prioritaire"...
                    postNewPrimaryReachability()
                }
            }
        }
    }
}
