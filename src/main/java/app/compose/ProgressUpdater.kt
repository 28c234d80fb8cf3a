/*
 * Pushes progress into the target passed to invoke: kind 0 casts it to y0.a0_2 and calls u with
 * k5.b_2.B of ten times a(), 0 and progress; other kinds call setProgress.
 */
package app.compose

import com.belvalia.belvalia.util.ui.RoundedProgressView

class ProgressUpdater(
    @JvmField val progress: Float,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                val layer = target as y0.a0_2
                layer.u(k5.b_2.B(layer.a() * 10, 0.0F, progress))
            }
            else -> (target as RoundedProgressView).setProgress(progress)
        }
        return Unit
    }
}
