package device

import android.content.Context
import com.belvalia.belvalia.R

/** True on a tablet-sized screen (R.bool.isTablet, set in values-sw600dp). */
fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.isTablet)
