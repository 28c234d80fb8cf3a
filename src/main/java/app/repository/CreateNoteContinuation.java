/*
 * Holds the resumption state for LearningRepository.createNote, with slots for a key, a value, the
 * resumed value and the step label.
 */
package app.repository;

import ed.ContinuationImpl;

public final class CreateNoteContinuation extends ContinuationImpl {
    public final LearningRepository repository;
    public Object argument;
    public String value;
    public Object result;
    public String key;
    public int label;

    public CreateNoteContinuation(LearningRepository learningRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = learningRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike most sibling continuations, this one stores the resumed value in argument, and
        // result is left untouched.
        this.argument = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.createNote(null, 0, null, null, this);
    }
}
