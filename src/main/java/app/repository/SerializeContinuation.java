/*
 * Holds the resumption state for UserRepository.refreshUserDetailsSafely, and boxes a finished
 * outcome in a Result before returning it.
 */
package app.repository;

import dd.CoroutineSingletons;
import ed.ContinuationImpl;
import java.io.Serializable;
import Yc.Result;

public final class SerializeContinuation extends ContinuationImpl {
    public final UserRepository repository;
    public Object result;
    public int label;

    public SerializeContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable outcome = repository.refreshUserDetailsSafely(this);
        // The suspension marker must be passed back unboxed. Wrapping it in a Result would hide
        // the suspension from the caller, who would then take the marker for a finished value.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // A finished call is handed back boxed as a Result
        return new Result(outcome);
    }
}
