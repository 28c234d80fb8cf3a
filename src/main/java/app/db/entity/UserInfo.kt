/*
 * Immutable user profile with identity, counters, state, optional social-provider details and
 * money points, from which getDisplayName derives a readable name.
 */
package app.db.entity

import android.content.Context
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.purchase.MoneyPoint

data class UserInfo(
    val id: String,
    val name: String,
    val username: String,
    val role: String,
    val profileImageUrl: String,
    val privacy: Privacy?,
    val email: String,
    val emailVerified: Boolean,
    val authMethods: List<*>,
    val totalPoints: Long,
    val pointsLastUpdateTime: String,
    val states: States,
    val numTaughtCourse: Long,
    val numZenteNia: Long,
    val numBookmarkedCourse: Long,
    val numCreation: Long,
    val facebook: SocialMediaInfo?,
    val google: SocialMediaInfo?,
    val line: SocialMediaInfo?,
    val apple: SocialMediaInfo?,
    val moneyPoint: MoneyPoint,
    val membershipLevel: Int?,
    val userDetailsComplete: Boolean,
    val numCoupon: Int
) {
    /**
     * Returns name if non-empty, else username, else the unknown_user resource, so name "" with
     * username "kai" gives "kai"; a whitespace-only name counts as non-empty and is returned
     * unchanged.
     */
    fun getDisplayName(context: Context): String {
        return when {
            name.isNotEmpty() -> name
            username.isNotEmpty() -> username
            else -> context.getString(R.string.unknown_user)
        }
    }
}
