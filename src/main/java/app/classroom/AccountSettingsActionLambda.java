/*
 * Re-runs one of two composables with the arguments it was built with, so Compose can restart that
 * call by itself. Each constructor fixes variant and packs its arguments into shared fields.
 * invoke gets the Composer and an int that it only unboxes, then picks the target by variant: 0
 * draws UiHelpers.LectureStatus, and any other value calls renderAccountActions on the stored
 * AccountSettings.
 */
package app.classroom;

import app.api.AuthProvider;
import app.ui3.UiHelpers;
import com.belvalia.belvalia.ui.accountsettings.AccountSettings;
import course2.Progress;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountSettingsActionLambda implements Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier composer;
    public final boolean flag;
    public final boolean enabled;
    public final int changed;
    /**
     * Holds a Comment in variant 0 and an AccountSettings otherwise, while state holds a Progress
     * or an AuthProvider, so invoke casts both according to variant.
     */
    public final Object settings;
    public final Object state;

    public AccountSettingsActionLambda(androidx.compose.ui.Modifier modifier, Comment comment, boolean z, boolean z2, Progress progress, int i) {
        this.variant = 0;
        this.composer = modifier;
        this.settings = comment;
        this.flag = z;
        this.enabled = z2;
        this.state = progress;
        this.changed = i;
    }

    public AccountSettingsActionLambda(AccountSettings accountSettings, boolean z, boolean z2, AuthProvider authProvider, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 1;
        this.settings = accountSettings;
        this.flag = z;
        this.enabled = z2;
        this.state = authProvider;
        this.composer = modifier;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // Bit 1 is set on the stored mask before updateChangedFlags, so a stored 4 goes in
                // as 5; the default branch does the same.
                int iChangedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Comment comment = (Comment) this.settings;
                boolean z = this.enabled;
                Progress progress = (Progress) this.state;
                UiHelpers.LectureStatus(this.composer, comment, this.flag, z, progress, composer, iChangedBits);
                return Unit.INSTANCE;
            default:
                int iChangedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AuthProvider authProvider = (AuthProvider) this.state;
                androidx.compose.ui.Modifier composer2 = this.composer;
                ((AccountSettings) this.settings).renderAccountActions(this.flag, this.enabled, authProvider, composer2, composer, iChangedBits2);
                return Unit.INSTANCE;
        }
    }
}
