/*
 * Describes a navigation to the physicalCampaign destination that carries two SentToRequest values
 * and a flag. Reading arguments builds a fresh Bundle each time. It picks Parcelable or
 * Serializable storage from the SentToRequest class and throws UnsupportedOperationException when
 * the class is neither.
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import java.io.Serializable

data class ActionPhysicalCampaign(
    val previousData: SentToRequest,
    val currentData: SentToRequest,
    val needEmail: Boolean
) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()

            // Both values go through the same class check, so previousData and currentData are
            // always stored the same way, under keys that match the property names.
            when {
                Parcelable::class.java.isAssignableFrom(SentToRequest::class.java) -> {
                    result.putParcelable("previousData", previousData as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(SentToRequest::class.java) -> {
                    result.putSerializable("previousData", previousData as Serializable)
                }
                else -> throw UnsupportedOperationException(
                    SentToRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            when {
                Parcelable::class.java.isAssignableFrom(SentToRequest::class.java) -> {
                    result.putParcelable("currentData", currentData as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(SentToRequest::class.java) -> {
                    result.putSerializable("currentData", currentData as Serializable)
                }
                else -> throw UnsupportedOperationException(
                    SentToRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // needEmail needs no type check because Bundle stores booleans directly.
            result.putBoolean("needEmail", needEmail)
            return result
        }

    override val actionId: Int
        get() = R.id.physicalCampaign
}
