/*
 * Supplies the Compose content of a ClassroomAssetsFragment. Both variants skip work when the
 * changed bits allow it and the Composer reports skipping. The drawing variant remembers two
 * callbacks bound to the fragment, a DispatchLambda2 passed as the success action and a
 * MultiActionLambda passed as the retry action, and rebuilds them only when the fragment instance
 * changes.
 */
package app.classroom;

import androidx.compose.foundation.layout.FillElement;

import announcement.DispatchLambda2;
import announcement.MultiActionLambda;
import app.common.ComposeUtils;
import com.belvalia.belvalia.ui.classroom.ClassroomAssetsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 draws the tab content. Any other variant wraps a new variant 0 instance in rememberComposableLambda
 * and hands it to the app theme (ThemeKt.AppTheme).
 */
public final class ClassroomAssetsLambda implements Function2 {
    public final int variant;
    public final ClassroomAssetsFragment fragment;

    public ClassroomAssetsLambda(ClassroomAssetsFragment classroomAssetsFragment, int i) {
        this.variant = i;
        this.fragment = classroomAssetsFragment;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.ComposerImpl composerImpl;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    FillElement modifier = androidx.compose.foundation.layout.c_2.c;
                    ClassroomAssetsFragment classroomAssetsFragment = this.fragment;
                    // The view model comes from the fragment's assetsViewModel holder and is cast
                    // to FlowHolderViewModel, the type TabContent takes.
                    FlowHolderViewModel playlistViewModel = (FlowHolderViewModel) classroomAssetsFragment.assetsViewModel.getValue();
                    androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) composer;
                    // Each callback sits in its own replace group with a fixed key, so its
                    // remembered slot stays apart from the other's.
                    composer2.startReplaceGroup(-407542154);
                    boolean isInvalidated = composer2.changed(classroomAssetsFragment);
                    Object rememberedValue = composer2.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // The lambda is rebuilt when changed reports a different fragment, or when the
                    // slot is still empty on first composition. Otherwise the remembered instance
                    // is reused, so TabContent sees the same callback object.
                    if (isInvalidated || rememberedValue == empty) {
                        rememberedValue = new DispatchLambda2(4, classroomAssetsFragment);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 onSuccess = (kotlin.jvm.functions.Function0) rememberedValue;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-407538974);
                    boolean isInvalidated2 = composer2.changed(classroomAssetsFragment);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (isInvalidated2 || rememberedValue2 == empty) {
                        rememberedValue2 = new MultiActionLambda(2, classroomAssetsFragment);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function1 onRetry = (kotlin.jvm.functions.Function1) rememberedValue2;
                    composer2.endReplaceGroup();
                    ComposeUtils.TabContent(modifier, playlistViewModel, onSuccess, onRetry, composer2, 6);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.ComposerImpl composerImpl2;
                // The low two bits decide skipping: a mask of 6 gives 6 & 3 = 2, so drawing is
                // skipped if the Composer is skipping, while 7 gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // rememberComposableLambda keeps one lambda object under its key across
                    // recompositions. A new inner ClassroomAssetsLambda is made on each call here,
                    // but the theme still receives the same wrapper.
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1590499530, true, new ClassroomAssetsLambda(this.fragment, 0), composer, 54), composer, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
