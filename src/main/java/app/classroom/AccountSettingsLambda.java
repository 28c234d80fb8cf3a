/*
 * Re-invokes one of three composables with the arguments captured at construction, so Compose can
 * restart that call by itself. The constructor used sets variant: 0 for UiHelpers.ChapterHeader, 1
 * for UiHelpers.ContentSection and 2 for renderProviderItem on an AccountSettings. Each argument
 * lands in a shared Object or boolean field. invoke casts the fields back to the types its variant
 * stored, so a field read under the wrong variant would throw ClassCastException.
 */
package app.classroom;

import app.api.AuthProvider;
import app.ui3.UiHelpers;
import com.belvalia.belvalia.ui.accountsettings.AccountSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountSettingsLambda implements Function2 {
    public final int variant;
    public final Object settings;
    public final boolean flag;
    public final boolean enabled;
    public final int changed;
    /**
     * dialogState holds a Boolean in variant 0, the third Function0 in variant 1 and a D0.b_2 in
     * variant 2; name, title and onClick are shared across variants in the same way.
     */
    public final Object dialogState;
    public final Object name;
    public final Object title;
    public final Object onClick;

    /**
     * In variant 1, settings keeps the Modifier and name the DownloadState, and the three
     * callbacks go to onClick, title and dialogState in that order, which is the order
     * ContentSection receives them.
     */
    public AccountSettingsLambda(androidx.compose.ui.Modifier modifier, DownloadState downloadState, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, int i) {
        this.variant = 1;
        this.settings = modifier;
        this.name = downloadState;
        this.flag = z;
        this.enabled = z2;
        this.onClick = function0;
        this.title = function02;
        this.dialogState = function03;
        this.changed = i;
    }

    public AccountSettingsLambda(androidx.compose.ui.Modifier modifier, boolean z, String str, String str2, Boolean bool, boolean z2, kotlin.jvm.functions.Function0 function0, int i) {
        this.variant = 0;
        this.settings = modifier;
        this.flag = z;
        this.name = str;
        this.title = str2;
        this.dialogState = bool;
        this.enabled = z2;
        this.onClick = function0;
        this.changed = i;
    }

    /**
     * Variant 2 keeps the AuthProvider in onClick and the AccountSettings that draws the item in
     * settings.
     */
    public AccountSettingsLambda(AccountSettings accountSettings, boolean z, boolean z2, D0.b_2 dialogState, String str, String str2, AuthProvider authProvider, int i) {
        this.variant = 2;
        this.settings = accountSettings;
        this.flag = z;
        this.enabled = z2;
        this.dialogState = dialogState;
        this.name = str;
        this.title = str2;
        this.onClick = authProvider;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 1 is set on the stored mask before updateChangedFlags, so a stored 0 becomes
                // 1. The unboxing just above throws if the second argument is not an Integer, and
                // variants 1 and 2 repeat both steps.
                int iChangedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z = this.enabled;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.onClick;
                UiHelpers.ChapterHeader((androidx.compose.ui.Modifier) this.settings, this.flag, (String) this.name, (String) this.title, (Boolean) this.dialogState, z, function0, composer, iChangedBits);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int iChangedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DownloadState downloadState = (DownloadState) this.name;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.title;
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.dialogState;
                UiHelpers.ContentSection((androidx.compose.ui.Modifier) this.settings, downloadState, this.flag, this.enabled, (kotlin.jvm.functions.Function0) this.onClick, function02, function03, composer, iChangedBits2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int iChangedBits3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((AccountSettings) this.settings).renderProviderItem(this.flag, this.enabled, (D0.b_2) this.dialogState, (String) this.name, (String) this.title, (AuthProvider) this.onClick, composer, iChangedBits3);
                return Unit.INSTANCE;
        }
    }
}
