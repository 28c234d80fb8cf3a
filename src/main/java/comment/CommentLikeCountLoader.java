/*
 * A coroutine body that copies a comment's like count into a Compose state holder, so the shown
 * count starts from the value in the response. create builds a fresh instance bound to the same
 * response and state for each run, and invoke runs that instance's body once, straight away.
 */
package comment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.belvalia.belvalia.data.apiresponses.CommentResponse;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class CommentLikeCountLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CommentResponse response;
   public final MutableState<Integer> likeCountState;

   public CommentLikeCountLoader(CommentResponse $receiver, MutableState<Integer> likeCountState, Continuation $completion) {
      super(2, $completion);
      this.response = $receiver;
      this.likeCountState = likeCountState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CommentLikeCountLoader(this.response, this.likeCountState, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The body has no suspension point, so invokeSuspend is called directly and finishes before
      // invoke returns Unit.
      CommentLikeCountLoader loader = (CommentLikeCountLoader) this.create((CoroutineScope) p1, (Continuation) p2);
      loader.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed incoming result is rethrown here, before the state is changed.
      kotlin.ResultKt.throwOnFailure($result);
      this.likeCountState.setValue(this.response.getLikeCount());
      return Unit.INSTANCE;
   }
}
