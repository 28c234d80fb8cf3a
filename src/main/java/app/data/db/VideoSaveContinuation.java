/*
 * Carries the suspended state of CoreUtils.cacheVideoWithSubtitles: its result, its label and its
 * spilled locals, two of them CourseVideo values. Resuming sets label's top bit and calls that
 * method again with itself and two null arguments.
 */
package app.data.db;

import billing.CoreUtils;
import course2.CourseVideo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VideoSaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // Locals kept across suspension points
    public String spilledString;
    public Object spilledObject;
    public CourseVideo firstSpilledVideo;
    public CourseVideo secondSpilledVideo;

    public VideoSaveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoreUtils.cacheVideoWithSubtitles(null, null, this);
    }
}
