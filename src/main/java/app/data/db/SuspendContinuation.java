/*
 * Continuation object that, on invokeSuspend, stores the incoming result and calls
 * ComposeUtils.saveArticle again with itself.
 */
package app.data.db;

import app.common.ComposeUtils;
import course2.CourseInfo;

public final class SuspendContinuation extends ed.c_2 {
   public Object savedState;
   public CourseInfo firstDao;
   public Object result;
   public CourseInfo secondDao;
   public int signState;

   public SuspendContinuation(cd.e_2 continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit turns, e.g., 1 into 0x80000001 before the re-entry.
      this.signState |= Integer.MIN_VALUE;
      return ComposeUtils.saveArticle(null, null, this);
   }
}
