package app.classroom;

import androidx.compose.foundation.layout.FillElement;

import announcement.DispatchLambda2;
import announcement.MultiActionLambda;
import app.common.ComposeUtils;
import com.belvalia.belvalia.ui.classroom.ClassroomAssetsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 draws the tab content. Any other variant wraps a new variant 0 instance in m0.b_2.c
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
        e0.m_2 composer = (e0.m_2) obj;
        switch (this.variant) {
            case 0:
                e0.q_2 composerImpl;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (e0.q_2) composer).x()) {
                    composerImpl.L();
                } else {
                    FillElement modifier = androidx.compose.foundation.layout.c_2.c;
                    ClassroomAssetsFragment classroomAssetsFragment = this.fragment;
                    FlowHolderViewModel playlistViewModel = (FlowHolderViewModel) classroomAssetsFragment.assetsViewModel.getValue();
                    e0.q_2 composer2 = (e0.q_2) composer;
                    // Each R call is matched by p(false) once its remembered value has been read;
                    // keep the two paired.
                    composer2.R(-407542154);
                    boolean isInvalidated = composer2.h(classroomAssetsFragment);
                    Object rememberedValue = composer2.G();
                    e0.Q_2 empty = e0.l_2.a;
                    // The lambda is rebuilt only when h(fragment) is true or the slot still holds
                    // the empty marker. Otherwise the stored lambda is reused.
                    if (isInvalidated || rememberedValue == empty) {
                        rememberedValue = new DispatchLambda2(4, classroomAssetsFragment);
                        composer2.b0(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 onSuccess = (kotlin.jvm.functions.Function0) rememberedValue;
                    composer2.p(false);
                    composer2.R(-407538974);
                    boolean isInvalidated2 = composer2.h(classroomAssetsFragment);
                    Object rememberedValue2 = composer2.G();
                    if (isInvalidated2 || rememberedValue2 == empty) {
                        rememberedValue2 = new MultiActionLambda(2, classroomAssetsFragment);
                        composer2.b0(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function1 onRetry = (kotlin.jvm.functions.Function1) rememberedValue2;
                    composer2.p(false);
                    ComposeUtils.TabContent(modifier, playlistViewModel, onSuccess, onRetry, composer2, 6);
                }
                return Unit.INSTANCE;
            default:
                e0.q_2 composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (e0.q_2) composer).x()) {
                    composerImpl2.L();
                } else {
                    // Wraps a fresh variant 0 instance, so the tab content renders inside this
                    // call.
                    theme.ThemeKt.AppTheme(false, m0.b_2.c(-1590499530, new ClassroomAssetsLambda(this.fragment, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
