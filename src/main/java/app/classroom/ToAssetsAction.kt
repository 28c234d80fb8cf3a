/*
 * Navigation directions to the assets destination that carry one MyAssetsBundle. The bundle is
 * stored as Parcelable or Serializable, whichever the class implements, and equality and hashing
 * delegate to it.
 */
package app.classroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.classroom.MyAssetsBundle
import java.io.Serializable

class ToAssetsAction(val assetsBundle:MyAssetsBundle) : NavDirections {
    override val actionId = R.id.action_to_assets

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check reads only the class, not the instance, so the same branch runs on every
            // read. Parcelable is tested first, so a class implementing both interfaces is stored
            // as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(MyAssetsBundle::class.java)) {
                putParcelable("assetsBundle", assetsBundle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MyAssetsBundle::class.java)) {
                putSerializable("assetsBundle", assetsBundle as Serializable)
            } else {
                // This is thrown when the arguments are read, not when the action is constructed.
                throw UnsupportedOperationException(MyAssetsBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToAssetsAction) return false
        if (assetsBundle != other.assetsBundle) return false
        return true
    }

    /**
     * The hash delegates to the bundle, matching equals, which compares only the bundle.
     */
    override fun hashCode(): Int {
        return assetsBundle.hashCode()
    }

    override fun toString(): String {
        return "ActionToAssets(assetsBundle=$assetsBundle)"
    }
}
