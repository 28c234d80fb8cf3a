package app.share;

import kotlin.Unit;

import com.belvalia.belvalia.ui.accountsettings.AccountSettings;

import app.db.entity.UserInfo;

/**
 * Holds two recomposition bodies; the constructor chosen fixes kind, and several fields change
 * meaning with it.
 */
public final class AccountSettingsLambda implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final boolean hasChanges;
    public final boolean isSaving;
    public final int kind;
    public final r0.q_2 modifier;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onSave;
    /**
     * Kind 0 stores a no-argument callback here, kind 1 a one-argument callback.
     */
    public final kotlin.Function resolved;
    public final boolean showToolbar;
    /**
     * Typed Object because kind 0 keeps a callback here and kind 1 the AccountSettings instance.
     */
    public final Object this_renderEditForm;
    /**
     * Kind 0 keeps a callback here; kind 1 keeps the UserInfo.
     */
    public final Object userSettings;

    public AccountSettingsLambda(r0.q_2 modifier, boolean z, boolean z2, boolean z3, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, kotlin.jvm.functions.Function0 function05, int i) {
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
                e0.m_2 composer = (e0.m_2) obj;
                // Flags are passed on with bit 0 set; e.g. 6 becomes 7.
                com.facebook.share.internal.d_2.c(this.modifier, this.showToolbar, this.hasChanges, this.isSaving, this.onSave, this.onDismiss, (kotlin.jvm.functions.Function0) this.this_renderEditForm, (kotlin.jvm.functions.Function0) this.userSettings, (kotlin.jvm.functions.Function0) this.resolved, composer, e0.d_2.a0(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                e0.m_2 composer2 = (e0.m_2) obj;
                ((AccountSettings) this.this_renderEditForm).renderEditForm(this.modifier, (UserInfo) this.userSettings, this.showToolbar, this.hasChanges, this.isSaving, this.onSave, (kotlin.jvm.functions.Function1) this.resolved, this.onDismiss, composer2, e0.d_2.a0(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    public AccountSettingsLambda(AccountSettings accountSettings, r0.q_2 modifier, UserInfo userInfo, boolean z, boolean z2, boolean z3, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function02, int i) {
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
