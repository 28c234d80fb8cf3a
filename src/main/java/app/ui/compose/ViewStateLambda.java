/*
 * Composer callback that re-runs ViewStateRenderer.ViewStateRow with a captured Modifier, two
 * strings, a long durationMs and an enabled flag.
 */
package app.ui.compose;

import app.viewstate.ViewStateRenderer;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ViewStateLambda implements Function2 {
    public final Modifier composer;
    public final String name;
    public final String tag;
    public final long durationMs;
    public final boolean enabled;
    public final int changedBits;
    /**
     * index is forwarded unchanged as the last argument, after the adjusted change bits, and gets
     * no force bit.
     */
    public final int index;

    public ViewStateLambda(Modifier composer, String name, String tag, long durationMs, boolean enabled, int changedBits, int index) {
        this.composer = composer;
        this.name = name;
        this.tag = tag;
        this.durationMs = durationMs;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer tracker = (Composer) composer;
        ((Integer) flags).getClass();
        // changedBits | 1 sets the force bit (for example, 0 becomes 1), and updateChangedFlags
        // then adjusts the result for the restarted call.
        int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ViewStateRenderer.ViewStateRow(this.composer, this.name, this.tag, this.durationMs, this.enabled, tracker, updatedChangedFlags, this.index);
        return Unit.INSTANCE;
    }
}
