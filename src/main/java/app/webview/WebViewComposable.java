/*
 * Compose content for a web view fragment, picked by kind. The default branch applies the app
 * theme and passes it a remembered composable lambda whose body is a new instance of this class
 * with kind 0. Kind 0 draws the error placeholder with the fragment's context and a retry action.
 * Both branches return without drawing when Compose reports the call can be skipped.
 */
package app.webview;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.navigation.DispatchTask;
import app.util.compose.AppHelpers;
import com.belvalia.belvalia.ui.webview.BaseWebViewFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose content for web view fragments. Kind {@code 0} shows an error placeholder with a
 * remembered retry action; any other kind wraps kind {@code 0} in a composable lambda.
 */
public final class WebViewComposable implements Function2 {

    /**
     * 0 draws the placeholder; any other value draws the themed wrapper around a kind-0 instance.
     */
    public final int kind;
    public final BaseWebViewFragment fragment;

    public WebViewComposable(BaseWebViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the change flags equal 2 and the composer is skipping,
                // the group is skipped and Unit returned.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                BaseWebViewFragment f = fragment;
                // getContext may return null, and that value is passed to the placeholder as is.
                Context context = f.getContext();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-459661205);
                // The retry action is rebuilt only when the fragment instance differs from the
                // last composition or nothing was remembered yet, so recompositions reuse one
                // object.
                boolean changed = composerImpl.changed(f);
                Object localeToString = composerImpl.rememberedValue();
                if (changed || localeToString == Composer.Companion.getEmpty()) {
                    // The stored value is cast to Function0 below, so the remembered DispatchTask
                    // must implement it.
                    DispatchTask dispatch = new DispatchTask(9, f);
                    localeToString = dispatch;
                    composerImpl.updateRememberedValue(dispatch);
                }
                Function0 onRetry = (Function0) localeToString;
                // The replace group is closed before the placeholder call, so the remembered slot
                // stays inside its own group.
                composerImpl.endReplaceGroup();
                AppHelpers.errorPlaceholder(null, context, onRetry, composerImpl, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // A new kind-0 instance is built on each composition, but rememberComposableLambda
                // keeps the lambda keyed by its constant.
                theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1544738511, true, new WebViewComposable(fragment, 0), composer, 54), composer, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
