package app.classroom;

import app.belvalia.InterestingCoursesState;

/**
 * Coroutine body run once per InterestingCoursesState. It passes the value to relatedCourses and
 * returns without suspending.
 */
public final class CollectFlowCoroutine extends ed.i_2 implements ld.n_2 {
    public Object item;
    public final ClassroomViewModel viewModel;

    public CollectFlowCoroutine(ClassroomViewModel viewModel, cd.e_2 continuation) {
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final cd.e_2 create(Object value, cd.e_2 continuation) {
        // A new instance per value keeps item from being shared between calls.
        CollectFlowCoroutine collector = new CollectFlowCoroutine(this.viewModel, continuation);
        collector.item = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Any value that is not an InterestingCoursesState throws ClassCastException here.
        CollectFlowCoroutine collector = (CollectFlowCoroutine) this.create(((InterestingCoursesState) value), ((cd.e_2) continuation));
        Yc.C_2 unit = Yc.C_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(result);
        InterestingCoursesState state = (InterestingCoursesState) this.item;
        this.viewModel.relatedCourses.o(state);
        return Yc.C_2.a;
    }
}
