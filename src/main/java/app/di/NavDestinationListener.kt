package app.di

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.core2.hideKeyboard
import com.belvalia.belvalia.MainActivity
import kotlinx.coroutines.launch

class NavDestinationListener(private val mainActivity: MainActivity) : NavController.OnDestinationChangedListener {
    /**
     * Runs on every destination change. Four destinations show the bottom bar. Every other
     * destination hides it, and only 2131362554 also hides the keyboard among those.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            2131362523,
            2131362509,
            2131362541,
            2131362536
                -> {
                mainActivity.binding.root.hideKeyboard()
                // Keep the bottom bar shown
                mainActivity.binding.navView.visibility = View.VISIBLE
            }
            2131362554 -> {
                mainActivity.binding.root.hideKeyboard()
                // Keep bottom bar hidden
                mainActivity.binding.navView.visibility = View.GONE
            }
            // Keep bottom bar hidden
            else -> mainActivity.binding.navView.visibility = View.GONE
        }

        // The check is started on each change and is tied to the activity's lifecycle scope.
        mainActivity.lifecycleScope.launch {
            mainActivity.checkPointsBalance(mainActivity)
        }
    }

}
