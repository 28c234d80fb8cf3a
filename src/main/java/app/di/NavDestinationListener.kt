package app.di

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.core2.hideKeyboard
import com.belvalia.belvalia.MainActivity
import com.belvalia.belvalia.R
import kotlinx.coroutines.launch

class NavDestinationListener(private val mainActivity: MainActivity) : NavController.OnDestinationChangedListener {
    /**
     * Runs on every destination change. Four destinations show the bottom bar. Every other
     * destination hides it, and only R.id.searchFragment also hides the keyboard among those.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.myLearningFragment,
            R.id.exploreFragment,
            R.id.notificationFragment,
            R.id.profileFragment
                -> {
                mainActivity.binding.root.hideKeyboard()
                // Keep the bottom bar shown
                mainActivity.binding.navView.visibility = View.VISIBLE
            }
            R.id.searchFragment -> {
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
