/*
 * Immutable options value copied from a SettingsHolder's flag and text values, with a DEFAULT
 * whose flag is false. Equality and hashing compare the enabled flag and the tag.
 */
package signin;

import java.util.Arrays;

import config.SettingsHolder;

import util.ObjectChecks;

public final class SignInOptions implements api.ApiOptions {
    public static final SignInOptions DEFAULT;
    public final boolean enabled;
    public final String tag;

    static {
        SettingsHolder settingsHolder = new SettingsHolder(14, false);
        settingsHolder.flagValue = Boolean.FALSE;
        DEFAULT = new SignInOptions(settingsHolder);
    }

    public SignInOptions(SettingsHolder settingsHolder) {
        // flagValue must hold a Boolean; null or another type fails here.
        this.enabled = ((Boolean) settingsHolder.flagValue).booleanValue();
        // A null tag is allowed.
        this.tag = (String) settingsHolder.textValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        SignInOptions signInOptions = (SignInOptions) obj;
        return ObjectChecks.equal(null, null) && this.enabled == signInOptions.enabled && ObjectChecks.equal(this.tag, signInOptions.tag);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts null elements, so a null tag hashes without error.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.tag});
    }
}
