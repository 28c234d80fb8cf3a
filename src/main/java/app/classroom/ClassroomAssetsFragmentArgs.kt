/*
 * Holds the one required navigation argument for the classroom assets screen and rebuilds it from
 * a Bundle. The key must be present, the type must be storable in a Bundle, and the value must not
 * be null. Any failed check throws rather than falling back to a default.
 */
package app.classroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belvalia.belvalia.data.classroom.MyAssetsBundle
import java.io.Serializable

public data class ClassroomAssetsFragmentArgs(
  public val assetsBundle: MyAssetsBundle,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ClassroomAssetsFragmentArgs {
      // Set before reading so the Bundle can unparcel MyAssetsBundle with this class's loader.
      bundle.setClassLoader(ClassroomAssetsFragmentArgs::class.java.classLoader)
      val assetsBundle : MyAssetsBundle?
      if (bundle.containsKey("assetsBundle")) {
        if (Parcelable::class.java.isAssignableFrom(MyAssetsBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(MyAssetsBundle::class.java)) {
          assetsBundle = bundle.get("assetsBundle") as MyAssetsBundle?
        } else {
          throw UnsupportedOperationException(MyAssetsBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key stored with a null value passes the presence check but is rejected here.
        if (assetsBundle == null) {
          throw IllegalArgumentException("Argument \"assetsBundle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assetsBundle\" is missing and does not have an android:defaultValue")
      }
      return ClassroomAssetsFragmentArgs(assetsBundle)
    }
  }
}
