/*
 * Holds the resumption state for LearningRepository.syncZenteNiaStats, with key, result and value
 * slots.
 */
package app.repository;

import ed.ContinuationImpl;

public final class SyncZenteNiaStatsContinuation extends ContinuationImpl {
    public final LearningRepository repository;
    public String key;
    public Object result;
    public Object value;
    public int label;

    public SyncZenteNiaStatsContinuation(LearningRepository learningRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = learningRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into value, not result, and the two real arguments are then
        // passed as null and false.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.syncZenteNiaStats(null, false, this);
    }
}
