/*
 * Click action that first sets loadingState to true, then either finishes at once or asks the
 * account view model to log in. With skipFlow set, it marks successState when isEmailOnly and
 * otherwise marks errorState and clears loading. Without skipFlow, the provider ordinal picks the
 * provider constant, the coroutine type and an AccountSettingsSupplier around loadingState that
 * are passed to login.
 */
package app.accountsettings;

import kotlin.Unit;

import app.api.AuthProvider;

import app.compose2.AccountSettingsSupplier;

import com.belvalia.belvalia.ui.accountsettings.AccountSettings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Click handler: starts the login for the chosen provider (Google/Facebook/LINE) through the view model.

public final class SocialLoginLambda implements Function0 {
    public final boolean skipFlow;
    public final boolean isEmailOnly;
    public final AuthProvider provider;
    public final AccountSettings accountSettings;
    public final MutableState loadingState;
    public final MutableState successState;
    public final MutableState errorState;

    public SocialLoginLambda(boolean z, boolean z2, AuthProvider authProvider, AccountSettings accountSettings, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.skipFlow = z;
        this.isEmailOnly = z2;
        this.provider = authProvider;
        this.accountSettings = accountSettings;
        this.loadingState = mutableState;
        this.successState = mutableState2;
        this.errorState = mutableState3;
    }

    @Override // Function0
    public final Object invoke() {
        AccountSettings.setBooleanState(this.loadingState, true);
        if (this.skipFlow) {
            if (this.isEmailOnly) {
                // loadingState stays true on this path.
                this.successState.setValue(Boolean.TRUE);
            } else {
                this.errorState.setValue(Boolean.TRUE);
                // Both states are written directly here rather than through setBooleanState.
                this.loadingState.setValue(Boolean.FALSE);
            }
        } else {
            AuthProvider authProvider = this.provider;
            // Ordinal 1 maps to GOOGLE, 2 to FACEBOOK and 3 to LINE; login receives the named
            // constant, not this.provider.
            int ordinal = authProvider.ordinal();
            AccountSettings accountSettings = this.accountSettings;
            if (ordinal == 1) {
                // The supplier kind differs per provider (9, 10, 11), while all three wrap the
                // same loadingState.
                accountSettings.getAccountViewModel().login(AuthProvider.GOOGLE, new ObserveContextCoroutine(this.accountSettings, null), new AccountSettingsSupplier(this.loadingState, 9));
            } else if (ordinal != 2) {
                if (ordinal != 3) {
                    // Loading is cleared before the exception so it does not stay true for any
                    // other ordinal.
                    this.loadingState.setValue(Boolean.FALSE);
                    throw new IllegalArgumentException(authProvider.value.concat(" not support"));
                }
                accountSettings.getAccountViewModel().login(AuthProvider.LINE, new ObserveContextFlowCoroutine(this.accountSettings, null), new AccountSettingsSupplier(this.loadingState, 11));
            } else {
                accountSettings.getAccountViewModel().login(AuthProvider.FACEBOOK, new ObserveSettingsCoroutine(this.accountSettings, null), new AccountSettingsSupplier(this.loadingState, 10));
            }
        }
        return Unit.INSTANCE;
    }
}
