/*
 * Lifecycle observer that adjusts the window of the owner it is attached to, in one of two modes
 * chosen by kind. In dialog mode, it sets a frameless fullscreen style at create and stretches a
 * transparent dialog window at start. Otherwise, it keeps the screen on from start until stop.
 */
package app.classroom.player

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belvalia.belvalia.R

/**
 * 1. make the dialog fill the window
 * 2. make the window background transparent
 * 3. mark whole screen should not turn off
 *
 * @param kind 0 applies the dialog steps (1, 2), any other value applies step 3
 * */
class WindowFlagsObserver(private val kind: Int) : DefaultLifecycleObserver {

    private val isDialog: Boolean
        get() = kind == 0

    /**
     * setStyle only affects a dialog built after it, which is why it runs at create. An owner that
     * is not a DialogFragment is skipped.
     */
    override fun onCreate(owner: LifecycleOwner) {
        if (isDialog) {
            (owner as? DialogFragment)?.setStyle(
                DialogFragment.STYLE_NO_FRAME,
                R.style.Belvalia_DialogStyle_Fullscreen
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (isDialog) {
            (owner as? DialogFragment)?.dialog?.window?.run {
                setLayout(MATCH_PARENT, MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } else {
            // An owner that is neither a Fragment nor an Activity throws IllegalStateException
            // here.
            when (owner) {
                is Fragment -> owner.requireActivity().window
                is Activity -> owner.window
                else -> error("Attach this to fragment or activity")
            }.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Clearing the flag at stop means it is held only while the owner is started. Dialog mode
     * leaves the window alone.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (!isDialog) {
            when (owner) {
                is Fragment -> owner.requireActivity().window
                is Activity -> owner.window
                else -> error("Attach this to fragment or activity")
            }.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
