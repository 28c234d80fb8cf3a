/*
 * Coroutine body that reports a course detail page view together with a fixed item list. create
 * ignores its value and copies the view model and items into a fresh instance, and invoke runs it
 * at once. Nothing is sent unless the view model's course detail state currently holds data.
 */
package app.weldelio;

import app.analytics2.AnalyticsTracker;
import app.analytics2.CourseEvent;
import app.analytics2.CourseFlagAction;
import app.belvalia.InterestingCoursesState;
import course2.CourseDetail;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ListDispatchFunction extends SuspendLambda implements Function2<Object, Object, Object> {

  public ListDispatchFunction(WeldeLioViewModel viewmodelinstance, ArrayList arraylist, Continuation completion) {
    super(2, completion);
    this.viewModel = viewmodelinstance;
    this.items = arraylist;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    ListDispatchFunction coroutine = new ListDispatchFunction(this.viewModel, this.items, completion);
    return coroutine;
  }

  @Override
  public final Object invoke(Object p1, Object p2) { return ((ListDispatchFunction) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE); }

  @Override
  public final Object invokeSuspend(Object arg) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(arg);

    WeldeLioViewModel vm = this.viewModel;
    AnalyticsTracker analyticsManager = vm.analyticsManager;
    // Reads the state's current value once; a null state or null data leaves courseDetail null and
    // skips both sends.
    InterestingCoursesState favoriteStageDefaultState = (InterestingCoursesState) vm.courseDetailState.getValue();
    CourseDetail courseDetail = favoriteStageDefaultState != null ? (CourseDetail)favoriteStageDefaultState.getData() : null;
    // May be null; it is passed unchanged into both actions.
    Boolean courseMessages = (Boolean) vm.getCourseMessages().getValue();
    analyticsManager.getClass();
    if (courseDetail != null) {
      CourseEvent event = CourseEvent.DETAIL_PAGE_VIEWED;
      // Two CourseFlagAction objects are built with the same detail, flag and list and differ only
      // in their last argument, one for each tracker call; dispatchEvent runs before the second
      // send.
      CourseFlagAction courseaction = new CourseFlagAction(courseDetail, courseMessages, this.items, 0);
      analyticsManager.dispatchEvent(event, courseaction);
      CourseFlagAction secondaction = new CourseFlagAction(courseDetail, courseMessages, this.items, 1);
      analyticsManager.sendToAppsFlyer(event, secondaction);
    }

    return Unit.INSTANCE;
  }

  public final WeldeLioViewModel viewModel;
  public final ArrayList items;
}
