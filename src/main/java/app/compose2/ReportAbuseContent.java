/*
 * Renders the report-abuse screen as Compose content. With id 0 it turns four view model sources
 * into Compose State, reads their current values, and remembers four callbacks, then hands all of
 * them to CourseUiHelpers.ScaffoldWrapper. Any other id wraps a new id-0 instance in AppTheme
 * through rememberComposableLambda, so the themed wrapper is the outer entry point and id 0 runs
 * as its content. Both branches skip their work when the composer reports that nothing needs
 * redrawing.
 */
package app.compose2;

import android.view.View;

import app.classroom.UiActionLambda;

import com.belvalia.belvalia.ui.review.ReportAbuseFragment;

import app.navigation.DispatchTask;

import course2.ReviewDraft;

import app.course.ui.CourseUiHelpers;

public final class ReportAbuseContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects between drawing the screen body (0) and wrapping that body in the app theme (any
     * other value).
     */
    public final int classId;
    public final ReportAbuseFragment fragment;
    public final View view;

    public ReportAbuseContent(ReportAbuseFragment fragment, View view, int i) {
        this.classId = i;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Low two bits equal to 2 mean the caller passed no changed inputs; with flags 6,
                // 6 & 3 = 2, and if the composer is also skipping the body is not run and
                // skipToGroupEnd keeps the slot table in step.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ReportAbuseFragment reportAbuseFragment = this.fragment;
                    androidx.compose.runtime.State composerValueHolderCollectAsLifecycleStateWith = a5.i_2.M((androidx.lifecycle.LiveData) reportAbuseFragment.getReportViewModel().messageLiveData.getValue(), Boolean.FALSE, composer, 48);
                    // With no initial value given, the category state starts from the StateFlow's
                    // own current value, while reason and report below start from "" and FALSE
                    // until their flows emit.
                    androidx.compose.runtime.State mutableStateCollectAsState = androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.StateFlow) reportAbuseFragment.getReportViewModel().categoryLiveData.getValue(), null, composer, 0, 1);
                    androidx.compose.runtime.State reasonState = androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.StateFlow) reportAbuseFragment.getReportViewModel().reasonLiveData.getValue(), "", null, composer, 48, 2);
                    androidx.compose.runtime.State composerValueHolderCollectAsStateWithInitial = androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.Flow) reportAbuseFragment.getReportViewModel().reportLiveData.getValue(), Boolean.FALSE, null, composer, 48, 2);
                    // The message and report states must hold Booleans, because these unboxing
                    // casts throw on any other type.
                    boolean zBooleanValue = ((Boolean) composerValueHolderCollectAsLifecycleStateWith.getValue()).booleanValue();
                    boolean zBooleanValue2 = ((Boolean) composerValueHolderCollectAsStateWithInitial.getValue()).booleanValue();
                    ReviewDraft reviewDraft = (ReviewDraft) mutableStateCollectAsState.getValue();
                    String str = (String) reasonState.getValue();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // Each remembered value sits in its own replace group with a distinct key, so
                    // the four slots keep their positions; reordering these blocks would mix up
                    // the cached callbacks.
                    composerImpl.startReplaceGroup(-1128567580);
                    boolean zChangedCallback = composerImpl.changed(reportAbuseFragment);
                    Object objCallbackSlot = composerImpl.rememberedValue();
                    // The cached callback is rebuilt only when the fragment changes or the slot
                    // still holds androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the same instance is reused across calls.
                    if (zChangedCallback || objCallbackSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objCallbackSlot = new ReportAbuseCallback(reportAbuseFragment, 0);
                        composerImpl.updateRememberedValue(objCallbackSlot);
                    }
                    kotlin.jvm.functions.Function1 reportAbuseCallback = (kotlin.jvm.functions.Function1) objCallbackSlot;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1128565214);
                    boolean zChangedBuilder = composerImpl.changed(reportAbuseFragment);
                    Object objBuilderSlot = composerImpl.rememberedValue();
                    // The dialog builder is cached like the callback above, keyed only on the
                    // fragment instance.
                    if (zChangedBuilder || objBuilderSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objBuilderSlot = new ReportAbuseCallback(reportAbuseFragment, 1);
                        composerImpl.updateRememberedValue(objBuilderSlot);
                    }
                    kotlin.jvm.functions.Function1 abuseReportDialogUiBuilder = (kotlin.jvm.functions.Function1) objBuilderSlot;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1128562619);
                    boolean zChangedTask = composerImpl.changed(reportAbuseFragment);
                    Object objTaskSlot = composerImpl.rememberedValue();
                    if (zChangedTask || objTaskSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objTaskSlot = new DispatchTask(5, reportAbuseFragment);
                        composerImpl.updateRememberedValue(objTaskSlot);
                    }
                    kotlin.jvm.functions.Function0 dispatchTask = (kotlin.jvm.functions.Function0) objTaskSlot;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1128560084);
                    View view = this.view;
                    // The non-short-circuit | makes every changed call run, because each one reads
                    // a composer slot; with || a true result would skip later reads and shift the
                    // slots for the next composition.
                    boolean zChanged = composerImpl.changed(view) | composerImpl.changed(reportAbuseFragment) | composerImpl.changedInstance(mutableStateCollectAsState) | composerImpl.changedInstance(reasonState);
                    Object objNextSlot = composerImpl.rememberedValue();
                    if (zChanged || objNextSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The submit action captures the view, the fragment and both State
                        // objects, so it is rebuilt whenever any of those four change, not just
                        // the fragment.
                        objNextSlot = new UiActionLambda(view, reportAbuseFragment, mutableStateCollectAsState, reasonState, 5);
                        composerImpl.updateRememberedValue(objNextSlot);
                    }
                    kotlin.jvm.functions.Function0 submitAction = (kotlin.jvm.functions.Function0) objNextSlot;
                    composerImpl.endReplaceGroup();
                    // Passes the four read values and the four cached callbacks with zero changed
                    // and default flags, so the wrapper decides for itself what changed.
                    CourseUiHelpers.ScaffoldWrapper(zBooleanValue, zBooleanValue2, reviewDraft, str, reportAbuseCallback, abuseReportDialogUiBuilder, dispatchTask, submitAction, composerImpl, 0, 0);
                    return kotlin.Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    // A new id-0 instance is made on each run, but rememberComposableLambda keeps
                    // one lambda object under this key and swaps in the new body, so the theme
                    // content keeps a stable identity.
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-158804434, true, new ReportAbuseContent(this.fragment, this.view, 0), composer2, 54), composer2, 48);
                    return kotlin.Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
        }
    }
}
