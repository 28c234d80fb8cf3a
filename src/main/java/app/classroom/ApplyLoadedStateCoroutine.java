/*
 * Hands the video carried by an InterestingCoursesState to the view model's lectureVideoState.o,
 * or null while that state is LOADING. create stores the incoming value in scope on a new
 * instance, and invoke runs that instance's body at once and returns Unit. Each call therefore
 * works on its own copy and never suspends.
 */
package app.classroom;

import course2.LectureVideo;
import app.belvalia.InterestingCoursesState;
import state.LoadState;

public final class ApplyLoadedStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to InterestingCoursesState, so a value of any
     * other type fails there with a ClassCastException.
     */
    public Object scope;
    public final ClassroomViewModel viewModel;

    public ApplyLoadedStateCoroutine(ClassroomViewModel viewModel, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
        ApplyLoadedStateCoroutine coroutine = new ApplyLoadedStateCoroutine(viewModel, cont);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object cont) {
        ApplyLoadedStateCoroutine coroutine = (ApplyLoadedStateCoroutine) create(p1, (kotlin.coroutines.Continuation) cont);
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(input);
        InterestingCoursesState edge = (InterestingCoursesState) this.scope;
        LectureVideo video;
        // A state that is still loading carries no video yet.
        if (edge.loadState != LoadState.LOADING) {
            // edge.video is cast to LectureVideo, so a state that is not loading must carry a
            // LectureVideo or null.
            video = (LectureVideo) edge.video;
        } else {
            video = null;
        }

        viewModel.lectureVideoState.o(video);
        return kotlin.Unit.INSTANCE;
    }
}
