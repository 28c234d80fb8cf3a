/*
 * Lazy-list item lambdas that each draw one fixed piece, chosen by kind: a spacer built with
 * c_2.d, a divider, or a spacer built with c_2.j. The companion holds one shared instance per
 * kind.
 */
package app.search.ui

import H.e_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.Dividers

class SearchListItem(
    private val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips recomposition when nothing changed
        if ((changed and 0x11) == 16 && composer.skipping) {
            // skipToGroupEnd runs before the early return, so the composer's group stays balanced
            // when the body is skipped.
            composer.skipToGroupEnd()
            return
        }
        // Any kind other than 0 or 1 falls to the else branch, so kind 2 and any other value both
        // draw the c_2.j spacer.
        when (kind) {
            0 -> {
                e_2.b(
                    composer,
                    c_2.d(
                        Modifier,
                        10f
                    )
                )
            }

            1 -> {
                Dividers.divider(0L, composer, 0)
            }

            else -> {
                e_2.b(
                    composer,
                    c_2.j(
                        Modifier,
                        10f
                    )
                )
            }
        }
    }

    companion object {

        /**
         * The only state is kind, so these shared instances can be reused in any list.
         */
        val spacerStart = SearchListItem(0)

        val divider = SearchListItem(1)

        val spacerEnd = SearchListItem(2)
    }
}
