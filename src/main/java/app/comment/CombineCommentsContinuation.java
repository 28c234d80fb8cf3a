/*
 * Merges four latest values into one CommentDetailViewState: a course state, a comment state, a
 * refreshing flag and a login flag. invoke creates a new instance with arity 5 for every call,
 * copies the four arguments into its fields and then calls invokeSuspend directly. invokeSuspend
 * returns the new view state without suspending. The fifth invoke argument is the continuation,
 * not a value.
 */
package app.comment;

import app.belvalia.InterestingCoursesState;
import course2.CourseDetail;
import com.belvalia.belvalia.data.apiresponses.CommentResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;


public final class CombineCommentsContinuation extends SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * These fields are written only by invoke and read once by invokeSuspend. Because each invoke
     * uses a fresh instance, concurrent calls do not share these values.
     */
    public InterestingCoursesState courseResult;
    public InterestingCoursesState commentResult;
    public boolean refreshing;
    public boolean isLogin;

    public CombineCommentsContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object courseArg, Object commentArg,
                          Object refreshingArg, Object loginArg,
                          Object continuation) {
        CombineCommentsContinuation cont = new CombineCommentsContinuation(5,
                (Continuation) continuation);
        cont.courseResult = (InterestingCoursesState) courseArg;
        cont.commentResult = (InterestingCoursesState) commentArg;
        // The flags are unboxed, so a null refreshing or login value throws NullPointerException.
        cont.refreshing = (Boolean) refreshingArg;
        cont.isLogin = (Boolean) loginArg;
        return cont.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        InterestingCoursesState courseState = this.courseResult;
        InterestingCoursesState commentState = this.commentResult;
        boolean refreshing = this.refreshing;
        boolean isLogin = this.isLogin;

        // Each state's data is cast to CourseDetail or CommentResponse. Data of another type
        // throws ClassCastException, while null data passes the cast and reaches the view state as
        // null.
        CommentDetailViewState state = new CommentDetailViewState((CourseDetail) courseState.getData(),
                (CommentResponse) commentState.getData(), refreshing, isLogin);

        return state;
    }
}
