/*
 * Runs one of two actions for a ClassroomFragment, picked by the mode given at construction. A
 * nonzero mode logs a "note" analytics event for the course, chapter and current lecture held by
 * the fragment's classroom view model, then opens the note through ClassroomFragment.showNote and
 * returns Unit. Mode 0 instead builds and returns an AutoRotateListener over the fragment and its
 * context.
 */
package app.classroom;

import android.content.Context;
import app.analytics2.AnalyticsTracker;
import app.classroom.player.AutoRotateListener;
import com.belvalia.belvalia.ui.classroom.ClassroomFragment;
import course2.Chapter;
import course2.CourseSummary;
import course2.Lecture;

public final class ClassroomNoteSaver implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ClassroomFragment fragment;

    public ClassroomNoteSaver(ClassroomFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Any nonzero mode takes this branch, not only 1.
        if(this.mode != 0) {
            ClassroomFragment fragment = this.fragment;
            CourseSummary course = fragment.getClassroomViewModel().getCourse();
            // The event needs all three of course, chapter and current lecture; if any one is null
            // the event is skipped, but showNote below still runs.
            if(course != null) {
                Chapter chapter = fragment.getClassroomViewModel().getChapter();
                if(chapter != null) {
                    Lecture lecture = (Lecture) fragment.getClassroomViewModel().getLectureLiveData().d();
                    if(lecture != null) {
                        AnalyticsTracker tracker = fragment.getAnalyticsTracker();
                        String courseId = course.getId();
                        String courseTitle = course.getTitle();
                        String chapterId = chapter.getId();
                        String chapterTitle = chapter.getTitle();
                        String lectureId = lecture.getId();
                        // Each title is passed just before its id, in course, chapter, lecture
                        // order.
                        tracker.trackEvent("note", courseTitle, courseId, chapterTitle, chapterId, lecture.getTitle(), lectureId);
                    }
                }
            }

            ClassroomFragment.showNote(fragment, null, null, 7);
            return kotlin.Unit.INSTANCE;
        }

        ClassroomFragment fragment = this.fragment;
        Context context = fragment.requireContext();
        return new AutoRotateListener(fragment, fragment, context);
    }
}
