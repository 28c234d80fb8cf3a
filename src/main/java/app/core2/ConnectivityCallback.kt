package app.core2

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

// Mode 0 is used by the active-network check, any other mode by the all-networks check.
class ConnectivityCallback(private val state: ProducerScope<Boolean>, private val mode: Int) :
    ConnectivityManager.NetworkCallback() {
    /**
     * trySend does not suspend and its result is ignored, so a value the channel cannot take is
     * dropped.
     */
    override fun onAvailable(network: Network) {
        when (mode) {
            // Both mode branches send the same value.
            0 -> state.trySend(true)
            else -> state.trySend(true)
        }
    }

    /**
     * Losing any network sends false, even while another network stays connected.
     */
    override fun onLost(network: Network) {
        when (mode) {
            0 -> state.trySend(false)
            else -> state.trySend(false)
        }
    }
}
