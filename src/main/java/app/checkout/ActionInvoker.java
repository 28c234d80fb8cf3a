/*
 * Holds the arguments of one of two composable calls so that Compose can run that call again when
 * its recompose scope restarts. invoke casts its first argument to Composer and ignores the
 * second. It computes one flag word with bit 1 forced through updateChangedFlags, then passes the
 * stored modifier and back callback to the target that switching_field selects.
 */
package app.checkout;

import com.facebook.login.r_2;
import course.CourseContentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ActionInvoker implements Function2 {
    public final Function0 $onBack;
    public final int $$changed;
    public final int $$default;
    public final int switching_field;
    public final Modifier session;

    public ActionInvoker(Modifier session, Function0 onBack, int changed, int defaults, int switchingField) {
        this.switching_field = switchingField;
        this.session = session;
        this.$onBack = onBack;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two flag ints swap roles between the cases. Case 0 forces bit 1 on $$default and
        // passes $$changed first. Any other value forces bit 1 on $$changed and passes $$default
        // second.
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                CourseContentKt.courseContent(this.$$changed, $changed, composer, this.$onBack, this.session);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int $changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                r_2.j($changed2, this.$$default, composer2, this.$onBack, this.session);
                return Unit.INSTANCE;
        }
    }
}
