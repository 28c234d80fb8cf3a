package app.zentenia;

import com.facebook.share.internal.d_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * This is a suspend lambda with no work of its own. Running it only passes the incoming result to
 * d_2.G and completes with Unit.
 */
public final class EmptySuspendLambda extends SuspendLambda implements Function1 {

    public EmptySuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    /**
     * Creates a new suspendable lambda instance.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        // The arity is always 1 here, which matches Function1 and takes no argument beyond the
        // continuation.
        return new EmptySuspendLambda(1, continuation);
    }

    /**
     * Invokes the suspend lambda. Since Kotlin coroutine mechanics require calling
     * create() and then invokeSuspend(), this wrapper executes the coroutine
     * and returns Unit.
     */
    @Override
    public final Object invoke(Object continuation) {
        // Each invoke runs a fresh instance built from the given continuation. The receiver itself
        // is never run.
        EmptySuspendLambda lambda = (EmptySuspendLambda) create((Continuation) continuation);

        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Executes the coroutine body.
     * This class is a no-op lambda, but still must follow coroutine rules.
     */
    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Ensure no exception was captured from earlier coroutine state transitions.
        d_2.G(result);

        // This function currently does not perform any logic.
        return Unit.INSTANCE;
    }
}
