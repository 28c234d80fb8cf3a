/*
 * Decides which in-app purchase logger to start. initLogging acts only when initialized is true,
 * choosing IapLogger when the manifest declares billing client major version 2 or higher and the
 * IapLoggingLib2 feature is enabled, and IapFallback otherwise. Errors are sent to
 * ExceptionReporter, which can also disable either method beforehand.
 */
package billing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import features.BillingLibrary;
import features.LibraryChecker;
import java.util.concurrent.atomic.AtomicBoolean;
import safety.ExceptionReporter;
import sdk.AppContextHolder;
import text.StringOps;

public final class BillingSupport {
    public static final BillingSupport instance = new BillingSupport();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final void initLogging() {
        if (ExceptionReporter.isBlocked(BillingSupport.class)) {
            return;
        }
        try {
            // With initialized false the call does nothing.
            if (initialized.get()) {
                if (instance.isBillingLibraryV2() && LibraryChecker.isEnabled(BillingLibrary.IapLoggingLib2)) {
                    IapLogger.startLogging(AppContextHolder.getContext());
                } else {
                    IapFallback.startLogging();
                }
            }
        } catch (Throwable throwable) {
            ExceptionReporter.report(throwable, BillingSupport.class);
        }
    }

    public final boolean isBillingLibraryV2() {
        if (ExceptionReporter.isBlocked(this)) {
            return false;
        }
        try {
            Context context = AppContextHolder.getContext();
            // Flag 128 is PackageManager.GET_META_DATA, needed so metaData is filled in.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo != null) {
                String version = applicationInfo.metaData.getString("com.google.android.play.billingclient.version");
                if (version == null) {
                    return false;
                }
                // Only the major part of the version number is compared
                return Integer.parseInt((String) StringOps.split(version, new String[]{"."}, 3, 2).get(0)) >= 2;
            }
        } catch (Exception unused) {
            return false;
        } catch (Throwable throwable) {
            ExceptionReporter.report(throwable, this);
            return false;
        }
        return false;
    }
}
