/*
 * Holds the arguments a review screen expects and reads them from a Bundle. courseId is required
 * and must be non-null, while goToWritingPage and isBought default to false when their keys are
 * absent. equals, hashCode and toString are written over the same three fields.
 */
package app.compose2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReviewFragmentArgs(
    val goToWritingPage: Boolean,
    val courseId: String,
    val isBought: Boolean
) : NavArgs {
    override fun hashCode(): Int {
        return (courseId.hashCode() * 31 + goToWritingPage.hashCode()) * 31 +
                isBought.hashCode()
    }

    override fun toString(): String {
        return "ReviewFragmentArgs(courseId=$courseId, goToWritingPage=$goToWritingPage, " +
                "isBought=$isBought)"
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ReviewFragmentArgs) {
                if (courseId != other.courseId ||
                    goToWritingPage != other.goToWritingPage ||
                    isBought != other.isBought
                )
                    return false
            } else return false
        }
        return true
    }

    companion object {
        /**
         * Sets the bundle's class loader before any reads. A missing courseId key and a courseId
         * key holding null each throw IllegalArgumentException, with different messages. For
         * example, a bundle holding only courseId "c1" yields ReviewFragmentArgs(false, "c1",
         * false).
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewFragmentArgs {
            val result: Boolean
            val result2: Boolean
            val result3: String?
            if (!bundle.apply { classLoader = ReviewFragmentArgs::class.java.classLoader }.containsKey("courseId")
            ) throw IllegalArgumentException(
                "Required argument \"courseId\" is missing and does not " +
                        "have an" + " android:defaultValue")
            result3 = bundle.getString("courseId")
            if (result3 != null) {
                if (bundle.containsKey("goToWritingPage")) {
                    result2 = bundle.getBoolean("goToWritingPage")
                } else {
                    result2 = false
                }
                if (bundle.containsKey("isBought")) result = bundle.getBoolean(
                    "isBought") else result = false
                // Arguments follow the constructor order: goToWritingPage, courseId, isBought.
                return ReviewFragmentArgs(result2, result3, result)
            } else {
                throw IllegalArgumentException(
                    "Argument \"courseId\" is marked as non-null but was passed a " + "null value."
                )
            }
        }
    }
}
