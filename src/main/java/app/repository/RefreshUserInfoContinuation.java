/*
 * Holds the resumption state for UserRepository.refreshUserInfo, with a stage slot plus separate
 * result and value slots.
 */
package app.repository;

import ed.ContinuationImpl;

public final class RefreshUserInfoContinuation extends ContinuationImpl {
    public final UserRepository repository;
    public UserRepository stage;
    public Object result;
    public Object value;
    public int label;

    public RefreshUserInfoContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored in value, not result, and result is not written here.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.refreshUserInfo(this);
    }
}
