/*
 * Re-invokes one of two composables with the stored strings: variant 0 calls
 * CommonUtils.ErrorMessage, and any other variant calls ViewStateRenderer.render, each with first
 * and second as arguments. It ignores the second invoke argument and does no skip check.
 */
package app.weldelio;

import androidx.compose.runtime.Composer;
import app.common.CommonUtils;
import app.viewstate.ViewStateRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedContent implements Function2 {

    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    public final String first;
    public final String second;
    public final int changedBits;

    public ParameterizedContent(int changedBits, int variant, String str, String str2) {
        this.variant = variant;
        this.first = str;
        this.second = str2;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = variant;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                // OR-ing in 1 sets the lowest bit of the stored changed mask before
                // updateChangedFlags adjusts it; for example, changedBits 6 becomes 7.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                CommonUtils.ErrorMessage(first, second, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ViewStateRenderer.render(first, second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
