/*
 * Combines six flow values into one WeldeLioState. invoke casts them, copies them into a new
 * combiner bound to the seventh argument, and runs it straight away. invokeSuspend then reads each
 * state's data and builds the state object.
 */
package app.weldelio;

import app.belvalia.InterestingCoursesState;
import course2.CourseDetail;
import course2.WeldeLioState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class StateCombiner extends SuspendLambda implements kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {

  public StateCombiner(Continuation completion) {
    super(7, completion);
  }

  @Override
  public final Object invoke(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) { return invokeSuspend2((InterestingCoursesState) o1, (InterestingCoursesState) o2, (Boolean) o3, (List) o4, (InterestingCoursesState) o5, (InterestingCoursesState) o6, (Continuation) o7); }

  /**
   * The third argument arrives as a Boolean and is unboxed into this boolean parameter, so a null
   * there throws NullPointerException.
   */
  private Object invokeSuspend2(InterestingCoursesState arg0, InterestingCoursesState stateflowvalue, boolean courses, List reviews, InterestingCoursesState suggestionsstate, InterestingCoursesState courselikes, Continuation arg1) {

    StateCombiner combiner = new StateCombiner(arg1);
    combiner.detail = arg0;
    combiner.likes = stateflowvalue;
    combiner.favorite = courses;
    combiner.reviews = reviews;
    combiner.suggestions = suggestionsstate;
    combiner.history = courselikes;
    return combiner.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object arg) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(arg);

    InterestingCoursesState detail = this.detail;
    InterestingCoursesState likes = this.likes;
    boolean favorite = this.favorite;
    List reviews = this.reviews;
    InterestingCoursesState suggestions = this.suggestions;
    InterestingCoursesState history = this.history;
    // detail, likes and suggestions must be non-null states, and only history may be null. The
    // detail and likes data pass through even when they are null.
    CourseDetail courseDetail = (CourseDetail) detail.getData();
    List courselikes = (List) likes.getData();
    List suggestionslist = (List) suggestions.getData();
    // Missing lists fall back to the shared empty list.
    Zc.w_2 commentsseed = Zc.w_2.X;
    if (suggestionslist == null) {
      suggestionslist = commentsseed;
    }
    List historylist = history != null ? (List) history.getData() : null;
    if (historylist == null) {
      historylist = commentsseed;
    }
    // The constructor order differs from the field order: the favorite flag comes first, then
    // detail, likes, reviews, suggestions and history. Example: a null history state gives null
    // data, which then takes the same fallback used for suggestions.
    return new WeldeLioState(favorite, courseDetail, courselikes, reviews, suggestionslist, historylist);
  }

  public InterestingCoursesState history;
  public InterestingCoursesState likes;
  public InterestingCoursesState detail;
  public boolean favorite;
  public InterestingCoursesState suggestions;
  public List reviews;
}
