/*
 * Re-runs ScreenKt.toggleSlider for Compose with a stored modifier, SharedSqliteStatement, changed
 * flags and defaults value. All four switch arms, 0, 1, 2 and the default, make the same call with
 * the same fields, so the variant does not change what happens. The second invoke argument is cast
 * to Integer, so a non-Integer value throws ClassCastException before the call.
 */
package app.weldelio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.tasks.SharedSqliteStatement;
import app.ui.screens.ScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRestartLambda implements Function2 {
    /**
     * Argument order matters here: changed comes third and defaults fourth, while variant is the
     * last argument.
     */
    public ComposeRestartLambda(Modifier modifier, SharedSqliteStatement sharedSqliteStatement, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.statement = sharedSqliteStatement;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                Modifier modifier = this.modifier;
                SharedSqliteStatement sharedSqliteStatement = this.statement;
                int i2 = this.changed;
                // ORs in bit 0 before updateChangedFlags, so stored changed flags of 0 become 1
                // and flags of 3 stay 3, while defaults passes through untouched as the final
                // argument.
                int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                int i3 = this.defaults;
                ScreenKt.toggleSlider(modifier, sharedSqliteStatement, composer, changedBits, i3);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = this.modifier;
                SharedSqliteStatement sharedSqliteStatement2 = this.statement;
                int i4 = this.changed;
                int changedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i4 | 1);
                int i5 = this.defaults;
                ScreenKt.toggleSlider(modifier2, sharedSqliteStatement2, composer, changedBits2, i5);
                return Unit.INSTANCE;
            case 2:
                Modifier modifier3 = this.modifier;
                SharedSqliteStatement sharedSqliteStatement3 = this.statement;
                int i6 = this.changed;
                int changedBits3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i6 | 1);
                int i7 = this.defaults;
                ScreenKt.toggleSlider(modifier3, sharedSqliteStatement3, composer, changedBits3, i7);
                return Unit.INSTANCE;
            default:
                Modifier modifier4 = this.modifier;
                SharedSqliteStatement sharedSqliteStatement4 = this.statement;
                int i8 = this.changed;
                int changedBits4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i8 | 1);
                int i9 = this.defaults;
                ScreenKt.toggleSlider(modifier4, sharedSqliteStatement4, composer, changedBits4, i9);
                return Unit.INSTANCE;
        }
    }

    public final int variant;
    public final Modifier modifier;
    public final SharedSqliteStatement statement;
    /**
     * Flags as captured when this object was built; each invoke adjusts a local copy, so the field
     * itself never changes.
     */
    public final int changed;
    /**
     * Passed unchanged to toggleSlider as its last argument, unlike changed, which is adjusted
     * first.
     */
    public final int defaults;
}
