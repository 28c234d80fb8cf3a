/*
 * Reports whether Wi-Fi connectivity is present, as Boolean values sent through a producer's
 * channel. It first sends one value: true if any currently known network has transport 1. It then
 * registers a ConnectivityCallback in mode 1, limited to that transport, which sends later
 * availability changes. The callback stays registered until the producer closes.
 */
package app.core2

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class AllNetworksCheck(private val application: Application) {
    suspend fun ProducerScope<Boolean>.check() {
        // Without a ConnectivityManager the producer returns at once, before any value is sent or
        // a callback is registered.
        val cm = ContextCompat.getSystemService(application, ConnectivityManager::class.java) ?: return
        val networks = cm.allNetworks
        var connected = false
        var i = 0
        val length = networks.size
        while (true) {
            if (i < length) {
                val n = networks[i]
                val caps = cm.getNetworkCapabilities(n)
                // Transport 1 is wifi
                if (!(caps?.hasTransport(1)).orFalse()) {
                    // A network whose capabilities are null gives null here, which orFalse turns
                    // into false, so that network is skipped.
                    i++
                } else {
                    connected = true
                    break
                }
            } else {
                break
            }
        }
        // trySend does not suspend, so the first value is queued before the callback can report
        // changes.
        trySend(connected)
        val callback = ConnectivityCallback(this, 1)
        cm.registerNetworkCallback(NetworkRequest.Builder().addTransportType(1).build(), callback)
        // Suspends until the producer is closed or cancelled, then runs the handler built from cm
        // and callback: it unregisters the callback.
        awaitClose { cm.unregisterNetworkCallback(callback) }
    }
}
