/*
 * Describes a navigation to the coupon detail destination, passing couponId as a string in a new
 * Bundle on each read.
 */
package app.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class NavigateToCouponDetail(
        val couponId: String,
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("couponId", this.couponId)
            return result
        }

    override val actionId: Int
        get() = R.id.navigateToCouponDetail
}
