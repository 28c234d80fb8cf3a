/*
 * Reads the checkout screen's arguments back from a Bundle. courseId is required and must be
 * non-null, while isFreeCourse falls back to false when absent.
 */
package app.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckoutFragmentArgs(
    val courseId: String,
    val isFreeCourse: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
            bundle.setClassLoader(CheckoutFragmentArgs::class.java.classLoader)

            // A missing key and a null value are checked separately and raise different
            // IllegalArgumentException messages.
            val hasCourseId = bundle.containsKey("courseId")
            if (!hasCourseId) {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }

            val courseId = bundle.getString("courseId")
                ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")

            // For example, a bundle holding only courseId gives CheckoutFragmentArgs(courseId,
            // false).
            val isFreeCourse = if (bundle.containsKey("isFreeCourse")) {
                bundle.getBoolean("isFreeCourse")
            } else {
                false
            }

            return CheckoutFragmentArgs(courseId, isFreeCourse)
        }
    }
}
