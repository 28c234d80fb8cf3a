/*
 * Restart callback for two AccountSettings composables: kinds 0 and 1 call renderRetryPrompt, kind
 * 2 and any other value call renderConfirmDialog. Each passes the stored flag, the two Function0
 * callbacks, the Composer it receives and the stored changed mask, so within each pair the kind
 * makes no difference.
 */
package app.accountsettings;

import kotlin.Unit;

import com.belvalia.belvalia.ui.accountsettings.AccountSettings;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes renderRetryPrompt or renderConfirmDialog.

public final class SettingsToggleLambda implements Function2 {
    public final int kind;
    public final AccountSettings accountSettings;
    /**
     * enabled is passed as the first argument to whichever method runs.
     */
    public final boolean enabled;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    /**
     * index holds the changed mask of the original call.
     */
    public final int index;

    public SettingsToggleLambda(AccountSettings accountSettings, boolean z, Function0 function0, Function0 function02, int i, int kind) {
        this.kind = kind;
        this.accountSettings = accountSettings;
        this.enabled = z;
        this.onSuccess = function0;
        this.onFailure = function02;
        this.index = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch first checks that the second argument is an Integer, so a null or another
        // type throws before any render call.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets bit 1 on the stored mask before updateChangedFlags; every branch does the
                // same.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                Function0 function0 = this.onSuccess;
                Function0 function02 = this.onFailure;
                // onSuccess is always passed before onFailure, followed by the composer and the
                // mask.
                this.accountSettings.renderRetryPrompt(this.enabled, function0, function02, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                Function0 function03 = this.onSuccess;
                Function0 function04 = this.onFailure;
                this.accountSettings.renderRetryPrompt(this.enabled, function03, function04, composer2, i2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                Function0 function05 = this.onSuccess;
                Function0 function06 = this.onFailure;
                // Same arguments as the retry prompt branches, sent to renderConfirmDialog
                // instead.
                this.accountSettings.renderConfirmDialog(this.enabled, function05, function06, composer3, i3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                Function0 function07 = this.onSuccess;
                Function0 function08 = this.onFailure;
                this.accountSettings.renderConfirmDialog(this.enabled, function07, function08, composer4, i4);
                return Unit.INSTANCE;
        }
    }
}
