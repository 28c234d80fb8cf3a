package app.di

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core2.UiUtils
import com.belvalia.belvalia.MainActivity
import E3.H_2
import E3.P_2
import E3.r_2
import kotlinx.coroutines.launch

class NavDestinationListener(private val mainActivity: MainActivity) : r_2 {
    /**
     * Runs on every destination change. Four destinations show the bottom bar. Every other
     * destination hides it, and only 2131362554 also hides the keyboard among those.
     */
    override fun a(controller: P_2, destination: H_2) {
        when (destination.o0) {
            2131362523,
            2131362509,
            2131362541,
            2131362536
                -> {
                UiUtils.hideKeyboard(mainActivity.binding.root)
                // Keep the bottom bar shown
                mainActivity.binding.navView.visibility = View.VISIBLE
            }
            2131362554 -> {
                UiUtils.hideKeyboard(mainActivity.binding.root)
                // Keep bottom bar hidden
                mainActivity.binding.navView.visibility = View.GONE
            }
            // Keep bottom bar hidden
            else -> mainActivity.binding.navView.visibility = View.GONE
        }

        // The check is started on each change and is tied to the activity's lifecycle scope.
        mainActivity.lifecycleScope.launch {
            mainActivity.checkPointsBalance()
        }
    }

}
