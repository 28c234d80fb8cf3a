package app.compose2;

import android.view.View;

import app.classroom.UiActionLambda;

import com.belvalia.belvalia.ui.review.ReportAbuseFragment;

import app.navigation.DispatchTask;

import course2.ReviewDraft;

import app.course.ui.CourseUiHelpers;

/**
 * Selects one of two behaviours by classId: 0 builds the report screen, any other value wraps case
 * 0 and builds it from there.
 */
public final class ReportAbuseContent implements kotlin.jvm.functions.Function2 {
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
                e0.m_2 composer = (e0.m_2) obj;
                // When the low two bits of the second argument equal 2 and x() returns true, only
                // L() runs and nothing is rebuilt.
                if ((((Number) obj2).intValue() & 3) != 2 || !((e0.q_2) composer).x()) {
                    ReportAbuseFragment reportAbuseFragment = this.fragment;
                    // The message and report states start as false, and the reason starts as "",
                    // until their sources emit.
                    androidx.compose.runtime.State composerValueHolderCollectAsLifecycleStateWith = a5.i_2.M((androidx.lifecycle.LiveData) reportAbuseFragment.getReportViewModel().messageLiveData.getValue(), Boolean.FALSE, composer, 48);
                    androidx.compose.runtime.MutableState mutableStateCollectAsState = e0.d_2.x((Ge.j0_2) reportAbuseFragment.getReportViewModel().categoryLiveData.getValue(), composer, 0);
                    androidx.compose.runtime.MutableState reasonState = e0.d_2.w((Ge.j0_2) reportAbuseFragment.getReportViewModel().reasonLiveData.getValue(), "", null, composer, 48, 2);
                    androidx.compose.runtime.State composerValueHolderCollectAsStateWithInitial = e0.d_2.w((kotlinx.coroutines.flow.Flow) reportAbuseFragment.getReportViewModel().reportLiveData.getValue(), Boolean.FALSE, null, composer, 48, 2);
                    boolean zBooleanValue = ((Boolean) composerValueHolderCollectAsLifecycleStateWith.getValue()).booleanValue();
                    boolean zBooleanValue2 = ((Boolean) composerValueHolderCollectAsStateWithInitial.getValue()).booleanValue();
                    ReviewDraft reviewDraft = (ReviewDraft) mutableStateCollectAsState.getValue();
                    String str = (String) reasonState.getValue();
                    e0.q_2 composerImpl = (e0.q_2) composer;
                    // Each R(key) opens a group that the following p(false) closes. The keys must
                    // stay distinct and the pairs must not be reordered.
                    composerImpl.R(-1128567580);
                    boolean zChangedCallback = composerImpl.h(reportAbuseFragment);
                    Object objCallbackSlot = composerImpl.G();
                    // The cached callback is rebuilt only when the fragment changes or the slot
                    // still holds e0.l_2.a. Otherwise the same instance is reused across calls.
                    if (zChangedCallback || objCallbackSlot == e0.l_2.a) {
                        objCallbackSlot = new ReportAbuseCallback(reportAbuseFragment, 0);
                        composerImpl.b0(objCallbackSlot);
                    }
                    kotlin.jvm.functions.Function1 reportAbuseCallback = (kotlin.jvm.functions.Function1) objCallbackSlot;
                    composerImpl.p(false);
                    composerImpl.R(-1128565214);
                    boolean zChangedBuilder = composerImpl.h(reportAbuseFragment);
                    Object objBuilderSlot = composerImpl.G();
                    if (zChangedBuilder || objBuilderSlot == e0.l_2.a) {
                        objBuilderSlot = new ReportAbuseCallback(reportAbuseFragment, 1);
                        composerImpl.b0(objBuilderSlot);
                    }
                    kotlin.jvm.functions.Function1 abuseReportDialogUiBuilder = (kotlin.jvm.functions.Function1) objBuilderSlot;
                    composerImpl.p(false);
                    composerImpl.R(-1128562619);
                    boolean zChangedTask = composerImpl.h(reportAbuseFragment);
                    Object objTaskSlot = composerImpl.G();
                    if (zChangedTask || objTaskSlot == e0.l_2.a) {
                        objTaskSlot = new DispatchTask(5, reportAbuseFragment);
                        composerImpl.b0(objTaskSlot);
                    }
                    kotlin.jvm.functions.Function0 dispatchTask = (kotlin.jvm.functions.Function0) objTaskSlot;
                    composerImpl.p(false);
                    composerImpl.R(-1128560084);
                    View view = this.view;
                    // All four inputs are checked so the submit action never keeps an old view,
                    // fragment, category state or reason state.
                    boolean zChanged = composerImpl.h(view) | composerImpl.h(reportAbuseFragment) | composerImpl.f(mutableStateCollectAsState) | composerImpl.f(reasonState);
                    Object objNextSlot = composerImpl.G();
                    if (zChanged || objNextSlot == e0.l_2.a) {
                        objNextSlot = new UiActionLambda(view, reportAbuseFragment, mutableStateCollectAsState, reasonState, 5);
                        composerImpl.b0(objNextSlot);
                    }
                    kotlin.jvm.functions.Function0 submitAction = (kotlin.jvm.functions.Function0) objNextSlot;
                    composerImpl.p(false);
                    // The message state goes in the first slot and the report state in the second,
                    // in the same order ReviewContent uses.
                    CourseUiHelpers.ScaffoldWrapper(zBooleanValue, zBooleanValue2, reviewDraft, str, reportAbuseCallback, abuseReportDialogUiBuilder, dispatchTask, submitAction, composerImpl, 0, 0);
                    return kotlin.Unit.INSTANCE;
                }
                ((e0.q_2) composer).L();
                return kotlin.Unit.INSTANCE;
            default:
                e0.m_2 composer2 = (e0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((e0.q_2) composer2).x()) {
                    // Wraps a fresh case-0 instance under a fixed key, so this branch always shows
                    // the case-0 content.
                    theme.ThemeKt.AppTheme(false, m0.b_2.c(-158804434, new ReportAbuseContent(this.fragment, this.view, 0), composer2), composer2, 48);
                    return kotlin.Unit.INSTANCE;
                }
                ((e0.q_2) composer2).L();
                return kotlin.Unit.INSTANCE;
        }
    }
}
