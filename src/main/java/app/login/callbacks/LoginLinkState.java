/*
 * A ViewModel that holds a Uri and a consumed flag across recreation.
 */
package app.login.callbacks;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

public final class LoginLinkState extends ViewModel {
    public Uri uri;
    public boolean consumed;
}
