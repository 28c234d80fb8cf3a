/*
 * Describes a navigation to the getMoreMoneyPoint destination that carries an optional BigDecimal
 * total, and it rebuilds the arguments bundle on each read.
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R
import java.io.Serializable
import java.math.BigDecimal

data class ActionGetMoreMoneyPoint(
    val purchasePlansTotalAmount: BigDecimal?
) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // BigDecimal is Serializable but not Parcelable, so the second branch stores the
            // value. A null total is stored as a null entry under the same key.
            if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                result.putParcelable("purchasePlansTotalAmount", purchasePlansTotalAmount as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                result.putSerializable("purchasePlansTotalAmount", purchasePlansTotalAmount as Serializable?)
            } else {
                throw UnsupportedOperationException("${BigDecimal::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override val actionId: Int
        get() = R.id.getMoreMoneyPoint
}
