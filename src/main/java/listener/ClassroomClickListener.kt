/*
 * Turns a view click into a call on a data-binding callback.
 */
package listener

import android.view.View
import callback.ClickCallbackListener

/** The click listener a data-bound layout sets on its views; clicks go to [listener]. */
class ClassroomClickListener(private val listener: ClickCallbackListener, private val sourceId: Int = 1) :
    View.OnClickListener {
    /**
     * Every click from this listener carries the same sourceId, which is 1 unless another value is
     * given.
     */
    override fun onClick(view: View) = listener._internalCallbackOnClick(sourceId, view)
}
