/*
 * Opens the assets screen for one lecture and never lets the navigation failure escape.
 * invokeSuspend reads the course summary from the fragment's view model. It adds the chapter in
 * course and the lecture and item in host, builds a MyAssetsBundle, and passes a ToAssetsAction
 * for it to r on the ClassroomUi.findNavController result. create copies the three captured values
 * into a fresh instance and stores the scope in data, and invoke runs that copy at once.
 */
package app.classroom;

import com.belvalia.belvalia.data.classroom.MyAssetsBundle;
import com.belvalia.belvalia.ui.classroom.ClassroomFragment;
import common.ClassroomUi;
import course2.Chapter;
import course2.CourseSummary;
import course2.Lecture;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClassroomAssetsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ClassroomFragment fragment;

    public final LectureAssetsEntry host;

    public final Chapter course;

    /**
     * Assigned only in create, from the value passed in; invokeSuspend casts it to CoroutineScope,
     * so create must run before invokeSuspend.
     */
    public Object data;

    public ClassroomAssetsCoroutine(
            ClassroomFragment receiver,
            LectureAssetsEntry host,
            Chapter course,
            Continuation continuation) {
        super(2, continuation);
        this.fragment = receiver;
        this.host = host;
        this.course = course;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {

        LectureAssetsEntry currentEntry = this.host;
        Chapter currentCourse = this.course;

        ClassroomAssetsCoroutine coroutine =
                new ClassroomAssetsCoroutine(
                        fragment,
                        currentEntry,
                        currentCourse,
                        continuation);

        coroutine.data = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {

        ClassroomAssetsCoroutine coroutine =
                (ClassroomAssetsCoroutine)
                create((CoroutineScope) scope, (Continuation) continuation);

        Unit loadedCourse = Unit.INSTANCE;
        // The value invokeSuspend returns is dropped, so callers of invoke always get Unit.
        coroutine.invokeSuspend(loadedCourse);

        return loadedCourse;
    }

    @Override
    public final Object invokeSuspend(Object input) {

        Unit courseResult = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(input);

        CoroutineScope scope = (CoroutineScope) this.data;

        ClassroomFragment fragment = this.fragment;

        CourseSummary courseSummary =
                fragment.getViewModel().getCourse();

        String courseIdText =
                (courseSummary != null) ? courseSummary.getId() : null;

        // A null summary or null id becomes an empty string, and the title below is handled the
        // same way. The bundle therefore always gets non-null course text: a null summary gives
        // both id and title as "".
        courseIdText = (courseIdText != null) ? courseIdText : "";

        String courseTitleText =
                (courseSummary != null) ? courseSummary.getTitle() : null;

        courseTitleText = (courseTitleText != null) ? courseTitleText : "";

        LectureAssetsEntry entry = this.host;

        Lecture lecture = entry.lecture;

        Chapter course = this.course;

        MyAssetsBundle bundle =
                new MyAssetsBundle(
                        entry.item,
                        lecture.getAssets(),
                        courseIdText,
                        courseTitleText,
                        course.getId(),
                        course.getTitle(),
                        lecture.getId(),
                        lecture.getTitle());

        Object navigationResult;

        // A Throwable from findNavController or from r is turned into a failure value by
        // createFailure instead of propagating; on success the value is Unit.
        try {

            ClassroomUi.findNavController(fragment).r(new ToAssetsAction(bundle));

            navigationResult = courseResult;
        } catch (Throwable throwable) {

            navigationResult = kotlin.ResultKt.createFailure(throwable);
        }

        jg.a_2 logger = jg.c_2.a;

        // The outcome, Unit or the createFailure value, goes to Yc.o_2.a. Only a non-null return
        // is handed to e on the object read from jg.c_2.a, and Unit is returned either way.
        Throwable error = Yc.o_2.a(navigationResult);

        if (error != null) {
            logger.e(error);
        }

        return courseResult;
    }
}
