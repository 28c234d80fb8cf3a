/*
 * Continuation for the suspend function AccountSettingsViewModel.refresh: on resume, invokeSuspend
 * stores the result and calls refresh again with itself, so refresh continues from label.
 */
package app.accountsettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for AccountSettingsViewModel.refresh.

public final class SettingsSuspendContinuation extends ContinuationImpl {
    public final AccountSettingsViewModel viewModel;
    public int label;
    public Object result;
    public AccountSettingsViewModel stateMachine;

    public SettingsSuspendContinuation(AccountSettingsViewModel accountSettingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = accountSettingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so refresh reuses it instead of
        // creating a new one.
        this.label = Integer.MIN_VALUE | this.label;
        return AccountSettingsViewModel.refresh(this.viewModel, this);
    }
}
