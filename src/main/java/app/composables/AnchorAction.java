package app.composables;

import app.course.ui.CourseUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays CourseStatusBranch for kind 0 and CourseStatusContent for any other kind, both with the
 * same modifier and anchor.
 */
public final class AnchorAction implements Function2 {
    public final int kind;
    public final r0.q_2 modifier;
    public final ListRefreshAction anchor;
    public final int key;

    /**
     * The third argument is key and the fourth is kind. invoke sets the low bit of key before
     * e0.d_2.a0 and never reads b.
     */
    public AnchorAction(r0.q_2 param1, ListRefreshAction param2, int i, int i2) {
        this.kind = i2;
        this.modifier = param1;
        this.anchor = param2;
        this.key = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                e0.m_2 s = (e0.m_2) a;
                int i1 = key | 1;
                i1 = e0.d_2.a0(i1);
                r0.q_2 modifier = this.modifier;
                CourseUiHelpers.CourseStatusBranch(
                        modifier,
                        anchor,
                        s,
                        i1
                );
                return Unit.INSTANCE;
            }
            default: {
                e0.m_2 s = (e0.m_2) a;
                int i1 = key | 1;
                i1 = e0.d_2.a0(i1);
                r0.q_2 modifier = this.modifier;
                CourseUiHelpers.CourseStatusContent(
                        modifier,
                        anchor,
                        s,
                        i1
                );
                return Unit.INSTANCE;
            }
        }
    }
}
