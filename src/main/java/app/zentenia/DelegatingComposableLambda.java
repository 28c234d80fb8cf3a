package app.zentenia;

import app.compose.ZenteNiaProps;
import app.course.ui.CourseUiHelpers;
import app.ui.screens.ScreenKt;
import com.belvalia.belvalia.ui.accountsettings.AccountSettings;
import course.BasicCourseImpl;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * DelegatingComposableLambda
 *
 * A flexible wrapper around multiple Compose lambda-like structures.
 * It can delegate invocation to different underlying composables based on `kind`.
 *
 * Only one of the `kind` variants is used at any time.
 */
public final class DelegatingComposableLambda implements Function2 {

    // Identifies the internal composable type we are delegating to.
    public final int kind;

    // Generic holder fields for the wrapped composable data.
    public final Object target;
    /**
     * What target, callback and argument hold depends on kind. Each branch of invoke casts them to
     * the types its composable expects, so a constructor call that pairs the wrong kind with the
     * wrong values throws ClassCastException only when invoked.
     */
    public final boolean flag;
    public final Function callback;
    public final Object argument;
    public final int changedBits;

    /**
     * General constructor; `kind` selects the composable to delegate to.
     */
    public DelegatingComposableLambda(Object target, boolean flag, Function callback, Object argument, int changedBits, int kind) {
        // This constructor takes kind as given. Values 0 to 3 select their own branch, and every
        // other value, including 4 and negatives, reaches the default branch.
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.callback = callback;
        this.argument = argument;
        this.changedBits = changedBits;
    }

    /**
     * Invokes the composable depending on the `kind`.
     * Each branch casts `target`, `callback`, and `argument` to the appropriate types
     * and forwards the call to the existing composable implementation.
     */
    @Override
    public final Object invoke(Object first, Object second) {

        // Every branch uses the bits stored at construction, not the value passed to invoke.
        int flags = changedBits;   // rename for internal clarity

        switch (this.kind) {

            // --------------------------
            // KIND 0
            // --------------------------
            case 0: {
                // The second argument is cast and unboxed only, so null or a non-Integer throws
                // here. Its value is otherwise ignored.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).intValue();  // unused, left for parity

                // Bit 0 is forced on before a0. For example, changedBits 6 becomes 7 and 0 becomes
                // 1, while an odd value is unchanged.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                // Must pass: course, flag, listener, lambda
                ZenteNiaItems.CourseItem(
                        (BasicCourseImpl) target,
                        flag,
                        (Function1) callback,
                        (Function1) argument,
                        composer,
                        updatedFlags
                );

                return Unit.INSTANCE;
            }

            // --------------------------
            // KIND 1
            // --------------------------
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).intValue();

                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                // For kind 1, argument holds the props and callback holds the Function1, which
                // matches the kind-1 constructor's field assignments.
                Zc.H_2.g(
                        (androidx.compose.ui.Modifier) target,
                        flag,
                        (ZenteNiaProps) argument,
                        (Function1) callback,
                        composer,
                        updatedFlags
                );

                return Unit.INSTANCE;
            }

            // --------------------------
            // KIND 2
            // --------------------------
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).intValue();

                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                ScreenKt.pointsBalanceCard(
                        (androidx.compose.ui.Modifier) target,
                        flag,
                        (Function0) callback,
                        (Function0) argument,
                        composer,
                        updatedFlags
                );

                return Unit.INSTANCE;
            }

            // --------------------------
            // KIND 3
            // --------------------------
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).intValue();

                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                // For kind 3, both callback and argument are Function1, so swapping them compiles
                // but changes which one AndroidViewHost receives in each position.
                Function1<Object, Unit> callbackFn = (Function1) argument;

                CourseUiHelpers.AndroidViewHost(
                        (androidx.compose.ui.Modifier) target,
                        (Function1) callback,
                        callbackFn,
                        flag,
                        composer,
                        updatedFlags
                );

                return Unit.INSTANCE;
            }

            // --------------------------
            // KIND 4 (Default)
            // --------------------------
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).intValue();

                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                // AccountSettings composable → renderToggleSwitch(...)
                ((AccountSettings) target).renderToggleSwitch(
                        updatedFlags,
                        composer,
                        (Function1) callback,
                        (androidx.compose.ui.Modifier) argument,
                        flag
                );

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Constructor for KIND 3.
     */
    public DelegatingComposableLambda(androidx.compose.ui.Modifier target, Function1 callback, Function1 argument, boolean flag, int changedBits) {
        // Because kind is fixed at 3, invoke's casts to androidx.compose.ui.Modifier and two Function1 values always
        // match what was stored.
        this.kind = 3;
        this.target = target;
        this.callback = callback;
        this.argument = argument;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    /**
     * Constructor for KIND 1.
     */
    public DelegatingComposableLambda(androidx.compose.ui.Modifier target, boolean flag, ZenteNiaProps argument, Function1 callback, int changedBits) {
        // Because kind is fixed at 1, invoke's cast of argument to ZenteNiaProps always
        // matches.
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
        this.callback = callback;
        this.changedBits = changedBits;
    }
}
