/*
 * Shows one LoaderDialogFragment, tagged "loader" in the parent fragment manager, while the
 * subclass's LoadingViewModel reports loading. It dismisses that dialog when loading turns false
 * or when the fragment detaches.
 */
package app.common2

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class LoadingFragment : Fragment {
    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    abstract fun getLoadingState(): LoadingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getLoadingState().loading.observe(viewLifecycleOwner, {
            if (it) {
                // An existing dialog with this tag is kept, so repeated true values do not stack
                // dialogs.
                if (parentFragmentManager.findFragmentByTag("loader") == null) {
                    LoaderDialogFragment().showNow(
                        parentFragmentManager, "loader"
                    )
                }
            } else {
                dismissLoader()
            }
        })
    }

    final override fun onDetach() {
        super.onDetach()
        dismissLoader()
    }

    /**
     * Dismisses only an added dialog, and allows state loss so this also works after state is
     * saved.
     */
    fun dismissLoader() {
        (parentFragmentManager.findFragmentByTag(
            "loader"
        ) as LoaderDialogFragment?)
            ?.takeIf { it.isAdded }
            ?.dismissAllowingStateLoss()
    }
}
