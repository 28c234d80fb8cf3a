/*
 * Shows a loader dialog that the user cannot cancel, with no title bar and a transparent window
 * background; the window is set up in onCreateView before the layout is inflated.
 */
package app.common2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.belvalia.belvalia.R

class LoaderDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are ignored, so only code can close it.
        isCancelable = false
        return inflater.inflate(R.layout.fragment_loader, container, false)
    }
}
