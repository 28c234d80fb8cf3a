/*
 * Compose restart callback that re-runs one of two account-settings composables with the arguments
 * it captured. The constructor picks the mode: kind 0 keeps five Function0 callbacks and calls
 * d_2.c, while kind 1 keeps an AccountSettings receiver and a UserInfo and calls renderEditForm.
 * Some fields hold different types depending on kind, so invoke casts them back according to the
 * constructor that set them.
 */
package app.share;

import kotlin.Unit;

import com.belvalia.belvalia.ui.accountsettings.AccountSettings;

import app.db.entity.UserInfo;

public final class AccountSettingsLambda implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final boolean hasChanges;
    public final boolean isSaving;
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onSave;
    /**
     * Holds a Function0 for kind 0 and a Function1 for kind 1; invoke casts it to match.
     */
    public final kotlin.Function resolved;
    public final boolean showToolbar;
    /**
     * Holds a Function0 for kind 0 and the AccountSettings receiver for kind 1.
     */
    public final Object this_renderEditForm;
    /**
     * Holds a Function0 for kind 0 and the UserInfo for kind 1.
     */
    public final Object userSettings;

    /**
     * Kind 0 constructor: the five Function0 arguments fill onSave, onDismiss,
     * this_renderEditForm, userSettings and resolved, in that order.
     */
    public AccountSettingsLambda(androidx.compose.ui.Modifier modifier, boolean z, boolean z2, boolean z3, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, kotlin.jvm.functions.Function0 function05, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.showToolbar = z;
        this.hasChanges = z2;
        this.isSaving = z3;
        this.onSave = function0;
        this.onDismiss = function02;
        this.this_renderEditForm = function03;
        this.userSettings = function04;
        this.resolved = function05;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The captured changedFlags is ORed with 1 and normalized by updateChangedFlags
                // before being passed on, the form Compose uses when a restart scope replays a
                // call.
                com.facebook.share.internal.d_2.c(this.modifier, this.showToolbar, this.hasChanges, this.isSaving, this.onSave, this.onDismiss, (kotlin.jvm.functions.Function0) this.this_renderEditForm, (kotlin.jvm.functions.Function0) this.userSettings, (kotlin.jvm.functions.Function0) this.resolved, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((AccountSettings) this.this_renderEditForm).renderEditForm(this.modifier, (UserInfo) this.userSettings, this.showToolbar, this.hasChanges, this.isSaving, this.onSave, (kotlin.jvm.functions.Function1) this.resolved, this.onDismiss, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor: the callbacks arrive in a different order than in kind 0, and onSave,
     * resolved and onDismiss are assigned to match renderEditForm's parameters.
     */
    public AccountSettingsLambda(AccountSettings accountSettings, androidx.compose.ui.Modifier modifier, UserInfo userInfo, boolean z, boolean z2, boolean z3, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function02, int i) {
        this.kind = 1;
        this.this_renderEditForm = accountSettings;
        this.modifier = modifier;
        this.userSettings = userInfo;
        this.showToolbar = z;
        this.hasChanges = z2;
        this.isSaving = z3;
        this.onSave = function0;
        this.resolved = function1;
        this.onDismiss = function02;
        this.changedFlags = i;
    }
}
