/*
 * Coroutine body run for each submitted question string from a WeldeLioFragment. create stores the
 * string in a fresh instance bound to the same fragment, and invoke runs it at once. A null or
 * empty string does nothing. Otherwise questionQuery.p is called with null and an empty string,
 * and for a logged-in user, navigation moves to a CommentDetailAction.
 */
package app.weldelio;

import androidx.navigation.NavController;

import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class QuestionSubmitFunction extends SuspendLambda implements Function2<Object, Object, Object> {

  public QuestionSubmitFunction(WeldeLioFragment courseintrofragment, Continuation completion) {
    super(2, completion);
    this.fragment = courseintrofragment;
  }

  @Override
  public final Continuation create(Object query, Continuation continuation) {

    QuestionSubmitFunction stateflowtransform = new QuestionSubmitFunction(this.fragment, continuation);
    stateflowtransform.value = query;
    return stateflowtransform;
  }

  @Override
  public final Object invoke(Object p1, Object p2) { return ((QuestionSubmitFunction) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE); }

  @Override
  public final Object invokeSuspend(Object arg) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(arg);

    String query = (String) this.value;
    Unit reconnectionjob = Unit.INSTANCE;
    // Only the length is checked, so a query of a single space passes and is submitted.
    if (query == null || query.length() == 0) {
      return reconnectionjob;
    }

    List list = WeldeLioFragment.sampleCourseIds;
    // Clear the pending query, then open the comment screen when allowed.
    kotlinx.coroutines.flow.MutableStateFlow mutablestateflowvalue = this.fragment.getViewModel().questionQuery;
    mutablestateflowvalue.getClass();
    mutablestateflowvalue.p(null, "");
    // When the user is not logged in, the method still returns Unit after the update, with no
    // navigation.
    if (this.fragment.getReviewsViewModel().authManager.isLoggedIn()) {
      NavController navtarget = X8.b0_2.Y(this.fragment);
      String exchangesObject = this.fragment.getArgs().courseId;
      // Uses the local query, captured before questionQuery was changed, together with the
      // courseId from the fragment's arguments.
      CommentDetailAction detailaction = new CommentDetailAction(exchangesObject, query, null, false);
      navtarget.navigate(detailaction);

    }

    return reconnectionjob;
  }

  public Object value;
  public final WeldeLioFragment fragment;
}
