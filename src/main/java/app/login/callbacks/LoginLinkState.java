package app.login.callbacks;

import android.net.Uri;

import androidx.lifecycle.G0_2;

/**
 * Mutable holder with public, unsynchronised fields; callers set and read them directly.
 */
public final class LoginLinkState extends G0_2 {
    public Uri uri;
    public boolean consumed;
}
