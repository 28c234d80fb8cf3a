/*
 * Sends each interface callback to one stored object, cast to the role that callback needs: text
 * output, spring spec, lock, connection manager or cascading popup. The constructor decides what
 * that object is, so only the callbacks that match its type succeed; the others throw
 * ClassCastException at the cast. Connection callbacks change the manager's state while holding
 * its stateLock. Hover callbacks cancel and post delayed runnables on the popup's hoverHandler,
 * tagged with the hovered menu.
 */
package app.connect

import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.widget.MenuItemHoverListener
import animation.FloatSpec
import animation.FloatSpecProvider
import animation.SpringFloatSpec
import com.google.android.gms.common.ConnectionResult
import fling.FlingCalculator
import format.BufferedOutput
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.Lock
import locking.LockHandle
import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel
import menu.PopupInfo
import output.TextOutput
import physics.FlingConstant
import physics.ScrollFriction
import app.tasks.DispatchRunnable
import unit.ScreenDensity

open class ConnectionAdapter(@JvmField val breakIterator: Any) : ConnectionListener, MenuItemHoverListener, LockHandle, FloatSpecProvider {
    /**
     * Returns the buffered text only when the output is a BufferedOutput holding at least one
     * character; any other output, or an empty buffer, gives null.
     */
    fun getDebugText(): StringBuilder? {
        val e2 = breakIterator as TextOutput
        if (e2 !is BufferedOutput)
            return null
        val spannableStringBuilder = e2.writer.builder
        return if (spannableStringBuilder.isEmpty()) null else spannableStringBuilder
    }

    /**
     * The index is ignored, so every call returns the same stored spring spec.
     */
    override fun get(i: Int): FloatSpec = breakIterator as SpringFloatSpec

    /**
     * Callers must pair each lock2 with an unlock2.
     */
    override fun lock2() {
        (breakIterator as Lock).lock()
    }

    override fun unlock2() {
        (breakIterator as Lock).unlock()
    }

    override fun onConnected(bundle: Bundle?) {
        val connectionManager = breakIterator as ConnectionManager
        connectionManager.stateLock.run {
            lock()
            try {
                // The first hint is kept as given. Later non-null bundles are merged into it, and
                // a null bundle leaves it unchanged.
                if (connectionManager.connectionHint == null) {
                    connectionManager.connectionHint = bundle
                } else {
                    if (bundle != null)
                        connectionManager.connectionHint?.putAll(bundle)
                }
                // Success is recorded before checkResults runs, so the check sees it.
                connectionManager.primaryResult = ConnectionResult.RESULT_SUCCESS
                ConnectionManager.checkResults(connectionManager)
            } finally {
                unlock()
            }
        }
    }

    override fun onConnectionSuspended(cause: Int) {
        val connectionManager = breakIterator as ConnectionManager
        connectionManager.stateLock.run {
            lock()
            try {
                // With the flag clear and secondary z0() true, the cause goes to callbacks and the
                // flag is set. The next suspension clears the flag and goes to handleSuspension.
                // With no secondary result, handleSuspension is used every time.
                if (connectionManager.suspendForwarded || (connectionManager.secondaryResult?.z0() != true)) {
                    connectionManager.suspendForwarded = false
                    ConnectionManager.handleSuspension(connectionManager, cause)
                } else {
                    connectionManager.suspendForwarded = true
                    connectionManager.callbacks.onConnectionSuspended(cause)
                }
            } finally {
                unlock()
            }
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        (breakIterator as ConnectionManager).apply {
            stateLock.run {
                lock()
                try {
                    // The failure replaces any earlier primary result, including a success.
                    primaryResult = connectionResult
                    ConnectionManager.checkResults(this@apply)
                } finally {
                    unlock()
                }
            }
        }
    }
    override fun e(object_: MenuModel, runnable: MenuEntry) {
        (breakIterator as CascadingPopup).also {
            // Drops only the messages tagged with this menu, such as the delayed dispatch that g
            // posts for it.
            it.hoverHandler.removeCallbacksAndMessages(object_)
        }
    }
    override fun g(object_: MenuModel, runnable: MenuEntry) {
        val e2 = breakIterator as CascadingPopup
        e2.hoverHandler.removeCallbacksAndMessages(null)
        val showingMenus = e2.showingMenus
        val size = showingMenus.size
        var i2 = -1
        // Matches by identity, not equals. If the menu isn't showing, i2 stays -1 and nothing is
        // posted after the handler is cleared.
        for (index in 0 until size) {
            if (object_ === (showingMenus[index] as PopupInfo).menu) {
                i2 = index
                break
            }
        }
        if (i2 != -1) {
            val nextIndex = i2 + 1
            // This is the popup after the hovered one, or null when the hovered one is last; for
            // example, hovering index 1 of 3 passes index 2.
            val n = if (nextIndex < showingMenus.size) showingMenus[nextIndex] as PopupInfo else null
            val dispatchRunnable = DispatchRunnable(this, n, runnable, object_, 9, false)
            // post 200 ms from now, tagged with the hovered menu
            val l = SystemClock.uptimeMillis() + 200L
            e2.hoverHandler.postAtTime(dispatchRunnable, object_, l)
        }
    }
    constructor() : this(ConcurrentHashMap<Any, Any>())
    constructor(lock: Lock) : this(lock as Any)
    constructor(paragraphLayout: Float, width: Float) : this(SpringFloatSpec(paragraphLayout, width, 0.01f))
    /**
     * The coefficient grows with density: at density 2.0 it is 2 × 386.0878 × 160 × 0.84 ≈
     * 103780.4.
     */
    constructor(paragraphIntrinsics: ScreenDensity) : this(run {
        val friction = ScrollFriction.value
        val calculator = FlingCalculator(0)
        calculator.friction = friction
        val density = paragraphIntrinsics.density()
        val constant = FlingConstant.value
        // 386.0878 = standard gravity (9.80665 m/s²) in inches per second squared
        calculator.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f
        calculator
    })

}
