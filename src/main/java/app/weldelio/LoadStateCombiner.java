/*
 * Combines six InterestingCoursesState values into one LoadState. invoke casts the first six
 * arguments, copies them into a new combiner bound to the seventh argument, a Continuation, and
 * runs its invokeSuspend straight away.
 */
package app.weldelio;

import app.belvalia.InterestingCoursesState;
import app.belvalia.LoadState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class LoadStateCombiner extends SuspendLambda implements kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {

  public LoadStateCombiner(Continuation completion) {
    super(7, completion);
  }

  @Override
  public final Object invoke(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) { return invokeSuspend2((InterestingCoursesState) o1, (InterestingCoursesState) o2, (InterestingCoursesState) o3, (InterestingCoursesState) o4, (InterestingCoursesState) o5, (InterestingCoursesState) o6, (Continuation) o7); }

  /**
   * Argument order fixes the mapping: the third argument is stored as favorite, the fourth as
   * reviews and the sixth as history.
   */
  private Object invokeSuspend2(InterestingCoursesState detail, InterestingCoursesState likes, InterestingCoursesState v, InterestingCoursesState comments, InterestingCoursesState suggestionsstate, InterestingCoursesState courselikes, Continuation arg) {

    LoadStateCombiner combiner = new LoadStateCombiner(arg);
    combiner.detail = detail;
    combiner.likes = likes;
    combiner.favorite = v;
    combiner.reviews = comments;
    combiner.suggestions = suggestionsstate;
    combiner.history = courselikes;
    return combiner.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object arg) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(arg);

    // The values come from the fields set in invokeSuspend2, so running this body on an instance
    // built by the constructor alone hits null states.
    InterestingCoursesState detail = this.detail;
    InterestingCoursesState likes = this.likes;
    InterestingCoursesState favorite = this.favorite;
    InterestingCoursesState reviews = this.reviews;
    InterestingCoursesState suggestions = this.suggestions;
    InterestingCoursesState history = this.history;
    // Only history is null-checked; a null in any of the other five throws NullPointerException on
    // getStatus.
    final LoadState loadingStatus = LoadState.LOADING;
    // LOADING while any state loads; otherwise ERROR only when the detail, likes or reviews state failed.
    return detail.getStatus() == loadingStatus || likes.getStatus() == loadingStatus || favorite.getStatus() == loadingStatus || reviews.getStatus() == loadingStatus || suggestions.getStatus() == loadingStatus || (history != null ? history.getStatus() : null) == loadingStatus ? LoadState.LOADING : (detail.getStatus() == LoadState.ERROR || likes.getStatus() == LoadState.ERROR || reviews.getStatus() == LoadState.ERROR) ? LoadState.ERROR : LoadState.SUCCESS;
  }

  public InterestingCoursesState detail;
  public InterestingCoursesState favorite;
  public InterestingCoursesState reviews;
  public InterestingCoursesState suggestions;
  public InterestingCoursesState history;
  public InterestingCoursesState likes;
}
