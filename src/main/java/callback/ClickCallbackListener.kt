/*
 * Routes every click of a data-bound layout through one method, told apart by sourceId.
 */
package callback

import android.view.View

/** A data-bound layout's click handler: the listener of [sourceId] calls it with the clicked view. */
interface ClickCallbackListener {
    fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?)
}
