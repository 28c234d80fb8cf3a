/*
 * Coroutine body that runs once for each Boolean handed to it. When the value is true, it sends a
 * "QUESTION_BEFORE_BUY_NEED_REFRESH" result from the comment detail fragment with an empty bundle,
 * then hands false to the view model's isDone flow. create builds a new instance that shares the
 * captured fragment and stores the Boolean. invoke builds that instance and runs its invokeSuspend
 * at once, so each value gets its own instance, and no step suspends.
 */
package app.comment;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.comment.items.CommentItemRenderer;
import app.util.StringUtilExtras;
import com.belvalia.belvalia.ui.questionbeforebuy.CommentDetailFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BuyQuestionRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean needRefresh;
    public final CommentDetailFragment fragment;

    public BuyQuestionRefreshContinuation(CommentDetailFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BuyQuestionRefreshContinuation cont = new BuyQuestionRefreshContinuation(fragment, continuation);
        // The value is unboxed here, so a null value throws NullPointerException before the body
        // runs.
        cont.needRefresh = (Boolean) value;
        return cont;
    }

    @Override
    public final Object invoke(Object boolValue, Object continuation) {
        BuyQuestionRefreshContinuation cont = (BuyQuestionRefreshContinuation)
                create((Boolean) boolValue, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so its return value is dropped and invoke always returns
        // Unit.
        cont.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed result is rethrown here, before the fragment or the
        // flow is touched.
        kotlin.ResultKt.throwOnFailure(result);

        // A false value does nothing: no result is sent and isDone keeps its current value.
        if (needRefresh) {
            CommentDetailFragment fragment = this.fragment;
            CommentItemRenderer.sendResult(fragment, "QUESTION_BEFORE_BUY_NEED_REFRESH", StringUtilExtras.emptyBundle());
            MutableStateFlow flow = ((CommentDetailViewModel) fragment.viewModel.getValue()).isDone;
            Boolean startValue = Boolean.FALSE;
            // Runs after sendResult, so the listener of the result is notified before isDone is
            // updated.
            flow.p(null, startValue);
        }

        return Unit.INSTANCE;
    }
}
