/*
 * Holds state for NoteUiUtils.upsertNote. invokeSuspend saves its argument in result, sets bit 31
 * of labelState, and then calls upsertNote with null, null, false and this object, returning
 * whatever that call returns.
 */
package app.data.db;

import app.notes.ui.NoteUiUtils;

public final class LearningMetricsSuspendContinuation extends ed.c_2 {
    public boolean isActive;
    public int labelState;
    public Object result;
    public VideoPlaybackDao sessionOwner;
    public String sessionId;

    public LearningMetricsSuspendContinuation(cd.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return NoteUiUtils.upsertNote(null, null, false, this);
    }
}
