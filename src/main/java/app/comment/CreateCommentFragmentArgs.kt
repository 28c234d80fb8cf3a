/*
 * Rebuilds navigation arguments from a Bundle; courseId and announcementId are each null when
 * their key is absent.
 */
package app.comment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateCommentFragmentArgs(
  val courseId: String?,
  val announcementId: String?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CreateCommentFragmentArgs {
      // The class loader is set before any key is read.
      bundle.setClassLoader(CreateCommentFragmentArgs::class.java.getClassLoader())
      val courseId_: String?
      if (bundle.containsKey("courseId")) {
        // A present key can still give null, as getString does for a null or non-String value.
        courseId_ = bundle.getString("courseId")
      } else {
        courseId_ = null
      }
      val announcementId_: String?
      if (bundle.containsKey("announcementId")) {
        announcementId_ = bundle.getString("announcementId")
      } else {
        announcementId_ = null
      }
      return CreateCommentFragmentArgs(courseId_,announcementId_)
    }
  }
}
