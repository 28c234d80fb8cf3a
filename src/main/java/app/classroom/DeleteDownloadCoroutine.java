/*
 * Removes a downloaded lecture video from the classroom screen, after reporting the deletion to
 * analytics when a video quality is selected. The fragment supplies the view model, the analytics
 * tracker and the preference store. The "cache.video.delete.download" preference picks the path:
 * false clears the lecture's cache through the view model directly, and true defers to onDeleted.
 * create copies the incoming value into scope, and invoke runs that copy at once, returning Unit.
 */
package app.classroom;

import app.analytics2.AnalyticsTracker;
import com.belvalia.belvalia.ui.classroom.ClassroomFragment;
import course2.Chapter;
import course2.CourseSummary;
import course2.Lecture;

public final class DeleteDownloadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final ClassroomFragment fragment;
    /**
     * The Lecture whose cache is cleared. lecture holds its Chapter, whose title and id come
     * before the Lecture's in the event.
     */
    public final Lecture video;
    public final SetValueAction onDeleted;
    public final Chapter lecture;

    public DeleteDownloadCoroutine(ClassroomFragment fragment, Lecture video, SetValueAction onDeleted, Chapter lecture, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.fragment = fragment;
        this.video = video;
        this.onDeleted = onDeleted;
        this.lecture = lecture;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
        DeleteDownloadCoroutine coroutine = new DeleteDownloadCoroutine(fragment, video, onDeleted, lecture, cont);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object cont) {
        DeleteDownloadCoroutine coroutine = (DeleteDownloadCoroutine) create(p1, (kotlin.coroutines.Continuation) cont);
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(input);

        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        ClassroomFragment fragment = this.fragment;
        CourseSummary quality = fragment.getViewModel().getCurrentVideoQuality();
        Lecture video = this.video;

        // Skipping the event when no quality is selected does not skip the deletion below.
        if (quality != null) {
            AnalyticsTracker analytics = fragment.getAnalyticsManager();
            String qualityId = quality.getId();
            String qualityTitle = quality.getTitle();

            // Arguments run as title then id for quality, chapter and video, with "lecture" as the
            // last string.
            analytics.sendChapterListEvent("deleteDownloadedVideo", qualityTitle, qualityId, this.lecture.getTitle(), this.lecture.getId(), I1.h_2.O(video.getTitle()), I1.h_2.O(video.getId()), "lecture");
        }

        // The value defaults to true when the key is absent, so unless it is explicitly false the
        // onDeleted path is taken.
        boolean flag = fragment.getSharedPreferenceRepository().sharedPreferences.getBoolean("cache.video.delete.download", true);

        if (!flag) {
            fragment.getViewModel().clearLectureCache(video);
        } else {
            this.onDeleted.invoke();
        }

        return kotlin.Unit.INSTANCE;
    }
}
