package app.core2

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ActiveNetworkCheck(private val application: Application) {
    suspend fun ProducerScope<Boolean>.check() {
        val cm = ContextCompat.getSystemService(application, ConnectivityManager::class.java) ?: return
        val network = cm.activeNetwork
        var connected = false
        if (network != null) {
            val actual = cm.getNetworkCapabilities(network)
            // Transports: 1 wifi, 4 vpn, 0 cellular, 3 ethernet
            if (actual != null && (actual.hasTransport(1) || actual.hasTransport(4) || actual.hasTransport(0) || actual.hasTransport(3))) {
                connected = true
            }
        }
        // The current state is sent before the callback is registered. A network with none of the
        // four transports counts as disconnected.
        trySend(connected)
        val callback = ConnectivityCallback(this, 0)
        cm.registerNetworkCallback(NetworkRequest.Builder().addTransportType(1).addTransportType(4).addTransportType(0).addTransportType(3).build(), callback)
        // Suspends until the producer is closed or cancelled, then runs the handler built from cm
        // and callback: it unregisters the callback.
        awaitClose { cm.unregisterNetworkCallback(callback) }
    }
}
