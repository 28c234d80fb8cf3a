/*
 * Holds a Modifier, a UserInfo and a changed mask, and on invoke calls one AccountSettings render
 * method with them: kind 0 calls renderScreenContent, kind 1 renderLinkedAccounts and any other
 * value renderScaffold.
 */
package app.accountsettings;

import kotlin.Unit;

import com.belvalia.belvalia.ui.accountsettings.AccountSettings;

import app.db.entity.UserInfo;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposition callback that re-invokes one of the AccountSettings composables.

public final class SettingsSectionLambda implements Function2 {
    public final int kind;
    public final AccountSettings accountSettings;
    public final Modifier holder;
    public final UserInfo callbacks;
    /**
     * index holds the changed mask of the original call, not a position.
     */
    public final int index;

    public SettingsSectionLambda(AccountSettings accountSettings, Modifier holder, UserInfo callbacks, int i, int kind) {
        this.kind = kind;
        this.accountSettings = accountSettings;
        this.holder = holder;
        this.callbacks = callbacks;
        this.index = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Each branch sets bit 1 on the stored mask before updateChangedFlags and passes
                // it first, then the composer, the Modifier and the UserInfo.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                Modifier modifier = this.holder;
                UserInfo userInfo = this.callbacks;
                this.accountSettings.renderScreenContent(i, composer, modifier, userInfo);
                return Unit.INSTANCE;
            case 1:
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                UserInfo userInfo2 = this.callbacks;
                Modifier modifier2 = this.holder;
                this.accountSettings.renderLinkedAccounts(i2, composer, modifier2, userInfo2);
                return Unit.INSTANCE;
            default:
                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                Modifier modifier3 = this.holder;
                UserInfo userInfo3 = this.callbacks;
                this.accountSettings.renderScaffold(i3, composer, modifier3, userInfo3);
                return Unit.INSTANCE;
        }
    }

    // Always builds the renderLinkedAccounts variant.
    public SettingsSectionLambda(AccountSettings accountSettings, UserInfo callbacks, Modifier holder, int index) {
        // UserInfo comes before Modifier in this constructor and the kind is fixed at 1; since the
        // parameter types differ, swapping the two arguments picks the other constructor, which
        // needs an explicit kind.
        this.kind = 1;
        this.accountSettings = accountSettings;
        this.callbacks = callbacks;
        this.holder = holder;
        this.index = index;
    }
}
