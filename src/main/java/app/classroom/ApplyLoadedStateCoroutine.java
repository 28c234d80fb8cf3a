package app.classroom;

import course2.LectureVideo;
import app.belvalia.InterestingCoursesState;
import state.LoadState;

/**
 * Takes the state handed in at launch and publishes its video to lectureVideoState.
 */
public final class ApplyLoadedStateCoroutine extends ed.i_2 implements ld.n_2 {
    public Object scope;
    public final ClassroomViewModel viewModel;

    public ApplyLoadedStateCoroutine(ClassroomViewModel viewModel, cd.e_2 cont) {
        super(2, cont);
        this.viewModel = viewModel;
    }

    @Override
    public final cd.e_2 create(Object value, cd.e_2 cont) {
        ApplyLoadedStateCoroutine coroutine = new ApplyLoadedStateCoroutine(viewModel, cont);
        // The launch value is the incoming state, cast to InterestingCoursesState in
        // invokeSuspend.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object cont) {
        ApplyLoadedStateCoroutine coroutine = (ApplyLoadedStateCoroutine) create(p1, (cd.e_2) cont);
        coroutine.invokeSuspend(Yc.C_2.a);
        return Yc.C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(input);
        InterestingCoursesState edge = (InterestingCoursesState) this.scope;
        LectureVideo video;
        // A state that is still loading carries no video yet.
        if (edge.loadState != LoadState.LOADING) {
            video = (LectureVideo) edge.video;
        } else {
            video = null;
        }

        // In the loading case null is passed here, not the previous video.
        viewModel.lectureVideoState.o(video);
        return Yc.C_2.a;
    }
}
