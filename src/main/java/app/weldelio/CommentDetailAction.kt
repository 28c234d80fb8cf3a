/*
 * A navigation request for the comment detail action, carrying two ids, an optional id of a
 * comment to modify, and a flag that tells the destination whether to fetch.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class CommentDetailAction(
  val courseId: String,
  val commentId: String,
  val modifyCommentId: String?,
  val shouldFetch: Boolean
) : NavDirections {
  override val actionId: Int
    get()  = R.id.commentDetailAction

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("courseId", this.courseId)
      result.putString("commentId", this.commentId)
      // modifyCommentId may be null, and putString stores the null under its key, so the key is
      // present in the bundle either way.
      result.putString("modifyCommentId", this.modifyCommentId)
      result.putBoolean("shouldFetch", this.shouldFetch)
      return result
    }

  override fun toString(): String =
      "NavigateToCommentDetail(courseId=" + courseId + ", commentId=" + commentId + ", modifyCommentId=" +
      modifyCommentId + ", shouldFetch=" + shouldFetch + ")"
}
