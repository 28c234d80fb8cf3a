/*
 * A navigation request for the content block action, passing a content string and the title that
 * the destination shows in its app bar.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class ContentBlockAction(
  val content: String,
  val appBarTitle: String
) : NavDirections {
  override val actionId: Int
    get()  = R.id.contentBlockAction

  /**
   * Both values are non-null strings, stored under the keys "content" and "appBarTitle".
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("content", this.content)
      result.putString("appBarTitle", this.appBarTitle)
      return result
    }

  override fun toString(): String = "ActionToContentBlock(content=" + content + ", appBarTitle=" + appBarTitle + ")"
}
