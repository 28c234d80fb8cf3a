/*
 * Typed holder for a destination's navigation arguments, rebuilt from a Bundle by fromBundle. That
 * method checks each key in turn, requires a non-null courseId and gives defaults for the other
 * fields. hashCode and toString use their own field order.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavArgs

data class WeldeLioFragmentArgs(
  val courseId: String,
  val title: String?,
  val previewUrl: String?,
  val commentDetailId: String?,
  val isFromClassroom: Boolean
) : NavArgs {
  /**
   * Folds the fields together with the factor 31, taking isFromClassroom before commentDetailId,
   * and a null string counts as 0.
   */
  override fun hashCode(): Int {
    var result = courseId.hashCode()
    result = result * 31 + (title?.hashCode() ?: 0)
    result = result * 31 + (previewUrl?.hashCode() ?: 0)
    result = result * 31 + isFromClassroom.hashCode()
    result = result * 31 + (commentDetailId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "WeldeLioFragmentArgs(courseId=" + courseId + ", title=" + title + ", previewUrl=" + previewUrl +
      ", isFromClassroom=" + isFromClassroom + ", commentDetailId=" + commentDetailId + ")"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WeldeLioFragmentArgs {
      // Sets the class loader before any read, so the bundle unpacks its values with this class's
      // loader.
      bundle.classLoader = WeldeLioFragmentArgs::class.java.classLoader
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        // A key that is present but holds null is rejected just like a missing key, each with its
        // own message.
        __courseId = bundle.getString("courseId")
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val _title : String?
      if (bundle.containsKey("title")) {
        // A present key is read as it is, so an explicit null stays null; only an absent key gets
        // the empty-string default.
        _title = bundle.getString("title")
      } else {
        _title = ""
      }
      val _previewUrl : String?
      if (bundle.containsKey("previewUrl")) {
        _previewUrl = bundle.getString("previewUrl")
      } else {
        _previewUrl = ""
      }
      val _isFromClassroom : Boolean
      if (bundle.containsKey("isFromClassroom")) {
        _isFromClassroom = bundle.getBoolean("isFromClassroom")
      } else {
        _isFromClassroom = false
      }
      val _commentDetailId : String?
      if (bundle.containsKey("commentDetailId")) {
        _commentDetailId = bundle.getString("commentDetailId")
      } else {
        _commentDetailId = ""
      }
      // Arguments are passed by position in constructor order, with commentDetailId before
      // isFromClassroom, which is the reverse of the order they are read above.
      return WeldeLioFragmentArgs(__courseId, _title, _previewUrl, _commentDetailId, _isFromClassroom)
    }
  }
}
