/*
 * Stores every argument of one AccountSettings.renderInputField call together with its two changed
 * masks, so that invoke can repeat that call with the Composer it receives when Compose restarts
 * the scope. invoke reads the fields back, recomputes the masks and passes everything on in a
 * single call.
 */
package app.accountsettings;

import kotlin.Unit;

import app.db.entity.UserInfo;

import com.belvalia.belvalia.ui.accountsettings.AccountSettings;

import androidx.compose.runtime.Composer;


import links.ProfileLink;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposition callback that re-invokes AccountSettings.renderInputField.

public final class SettingsContentLambda implements Function2 {
    public final AccountSettings accountSettings;
    /**
     * state holds the Modifier argument, callbacks the UserInfo and bottomSheetState the
     * ProfileLink.
     */
    public final Modifier state;
    public final UserInfo callbacks;
    public final ProfileLink bottomSheetState;
    public final boolean showDialog;
    public final boolean showBanner;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onBack;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final Function2 content;
    /**
     * changed and changedMask are the two changed-flag ints of the original call, kept to be
     * passed back on.
     */
    public final int changed;
    public final int changedMask;

    public SettingsContentLambda(AccountSettings accountSettings, Modifier modifier, UserInfo userInfo, ProfileLink profileLink, boolean z, boolean z2, boolean z3, boolean z4, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function2 function2, int i, int i2) {
        this.accountSettings = accountSettings;
        this.state = modifier;
        this.callbacks = userInfo;
        this.bottomSheetState = profileLink;
        this.showDialog = z;
        this.showBanner = z2;
        this.enabled = z3;
        this.visible = z4;
        this.onBack = function1;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.onTertiary = function03;
        this.content = function2;
        this.changed = i;
        this.changedMask = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 1 set before updateChangedFlags; the second goes through as
        // stored.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedMask);
        Modifier modifier = this.state;
        UserInfo userInfo = this.callbacks;
        ProfileLink profileLink = this.bottomSheetState;
        boolean z = this.showDialog;
        boolean z2 = this.showBanner;
        boolean z3 = this.enabled;
        boolean z4 = this.visible;
        Function1 function1 = this.onBack;
        Function0 function0 = this.onPrimary;
        Function0 function02 = this.onSecondary;
        Function0 function03 = this.onTertiary;
        Function2 function2 = this.content;
        // Arguments follow constructor order, with the composer placed just before the two masks.
        this.accountSettings.renderInputField(modifier, userInfo, profileLink, z, z2, z3, z4, function1, function0, function02, function03, function2, composer, i, i2);
        return Unit.INSTANCE;
    }
}
