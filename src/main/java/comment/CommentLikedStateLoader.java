/*
 * A coroutine body that copies a comment's liked flag into a Compose state holder, so the like
 * control starts from the value in the response. create builds a fresh instance for the same
 * response and state for each run, and invoke runs that body once, straight away.
 */
package comment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.belvalia.belvalia.data.apiresponses.CommentResponse;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class CommentLikedStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CommentResponse response;
   public final MutableState<Boolean> likedState;

   public CommentLikedStateLoader(CommentResponse $receiver, MutableState<Boolean> likedState, Continuation $completion) {
      super(2, $completion);
      this.response = $receiver;
      this.likedState = likedState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CommentLikedStateLoader(this.response, this.likedState, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The body never suspends, so invokeSuspend is called directly and completes before invoke
      // returns Unit.
      CommentLikedStateLoader loader = (CommentLikedStateLoader) this.create((CoroutineScope) p1, (Continuation) p2);
      loader.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed incoming result is rethrown here, before likedState is written.
      kotlin.ResultKt.throwOnFailure($result);
      this.likedState.setValue(this.response.getLiked());
      return Unit.INSTANCE;
   }
}
