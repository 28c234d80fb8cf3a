package app.classroom.player

import Fe.x_2
import U6.j_2
import V5.D0_2
import V5.Q_2
import V5.i0_2
import V5.i_2
import V5.k0_2
import V5.l0_2
import V5.m0_2
import V5.n0_2
import Yc.r_2
import android.os.Handler

/**
 * Player listener whose [kind] selects the single callback it reacts to. Kinds 0 to 7 send
 * that callback's value to the channel held in [target]; any other kind schedules message 0
 * on the handler of [target] when one of a set of player events occurred.
 */
internal class PlayerEventForwarder(val kind: Int, val target: Any) : l0_2 {

    /**
     * Each callback casts target only when kind matches, so kinds 0 to 7 need an x_2 target and
     * other kinds a j_2.
     */
    override fun D(playbackParameters: i0_2) {
        when (kind) {
            4 -> (target as x_2<Any?>).u(playbackParameters)
            else -> {}
        }
    }

    override fun I(error: i_2) {
        when (kind) {
            3 -> (target as x_2<Any?>).u(error)
            else -> {}
        }
    }

    /**
     * Only the Boolean is forwarded; the Int argument is dropped.
     */
    override fun d(event: Int, events: Boolean) {
        when (kind) {
            2 -> (target as x_2<Any?>).u(events)
            else -> {}
        }
    }

    override fun e(state: Int) {
        when (kind) {
            5 -> (target as x_2<Any?>).u(state)
            else -> {}
        }
    }

    override fun m(playWhenReady: Boolean) {
        when (kind) {
            0 -> (target as x_2<Any?>).u(playWhenReady)
            else -> {}
        }
    }

    override fun p(first: m0_2?, second: m0_2?, value: Int) {
        when (kind) {
            // Both values and the Int go out together as one r_2 item.
            6 -> (target as x_2<Any?>).u(r_2(first, second, value))
            else -> {}
        }
    }

    override fun q(source: n0_2?, events: k0_2?) {
        when (kind) {
            in 0..7 -> {}
            else -> {
                // Only one pending message 0 is kept on the handler.
                if (events!!.a(4, 5, 7, 0, 12, 11, 8, 9, 14)) {
                    // For kinds outside 0 to 7, a null events argument throws before this line.
                    val handler: Handler = (target as j_2).f
                    if (!handler.hasMessages(0)) {
                        handler.sendEmptyMessage(0)
                    }
                }
            }
        }
    }

    /**
     * The Int argument is not forwarded.
     */
    override fun t(item: Q_2?, value: Int) {
        when (kind) {
            1 -> (target as x_2<Any?>).u(item)
            else -> {}
        }
    }

    override fun z(tracks: D0_2) {
        when (kind) {
            7 -> (target as x_2<Any?>).u(tracks)
            else -> {}
        }
    }
}
