/*
 * Holds the resumption state for UserRepository.refreshUserDetails, with a stage slot that is also
 * typed UserRepository.
 */
package app.repository;

import ed.ContinuationImpl;

public final class RefreshUserDetailsContinuation extends ContinuationImpl {
    public final UserRepository repository;
    public UserRepository stage;
    public Object result;
    public int label;

    public RefreshUserDetailsContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters refreshUserDetails with this object alone, so stage and result are all that
        // persist between steps.
        return repository.refreshUserDetails(this);
    }
}
