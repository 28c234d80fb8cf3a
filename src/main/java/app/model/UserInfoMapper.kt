/*
 * Maps the server's user response into the stored user_info entity, filling missing values with
 * fixed defaults. A missing privacy or social-media object stays null; only the fields inside an
 * object that is present get defaults. Missing money points become zero amounts dated Date(0), the
 * epoch. numCoupon defaults to an Int 0 and the other counts to a Long 0.
 */
package app.model

import app.db.entity.Privacy
import app.db.entity.SocialMediaInfo
import app.db.entity.States
import app.db.entity.UserInfo
import com.belvalia.belvalia.data.apiresponses.UserInfoResponse
import com.belvalia.belvalia.data.apiresponses.purchase.MoneyPoint
import java.math.BigDecimal
import java.util.Date
import com.belvalia.belvalia.data.apiresponses.Privacy as PrivacyResponse
import com.belvalia.belvalia.data.apiresponses.SocialMediaInfo as SocialMediaInfoResponse
import com.belvalia.belvalia.data.apiresponses.States as StatesResponse

/**
 * The user_info row for the server's user: missing numbers count as zero, missing texts as empty,
 * a missing privacy flag as shown and missing money points as none.
 */
fun UserInfoResponse.toUserInfo(): UserInfo = UserInfo(
    id = id,
    name = name,
    username = username,
    role = role.orEmpty(),
    profileImageUrl = profileImageUrl,
    privacy = privacy?.toPrivacy(),
    email = email.orEmpty(),
    emailVerified = emailVerified ?: false,
    authMethods = authMethods,
    totalPoints = totalPoints ?: 0L,
    pointsLastUpdateTime = pointsLastUpdateTime,
    states = states.toStates(),
    numTaughtCourse = numTaughtCourse ?: 0L,
    numZenteNia = numZenteNia ?: 0L,
    numBookmarkedCourse = numBookmarkedCourse ?: 0L,
    numCreation = numCreation ?: 0L,
    facebook = facebook?.toSocialMediaInfo(),
    google = google?.toSocialMediaInfo(),
    line = line?.toSocialMediaInfo(),
    apple = apple?.toSocialMediaInfo(),
    moneyPoint = moneyPoint ?: MoneyPoint(BigDecimal.ZERO, BigDecimal.ZERO, Date(0)),
    membershipLevel = membershipLevel,
    userDetailsComplete = userDetailsComplete ?: false,
    numCoupon = numCoupon ?: 0,
)

/**
 * Every missing flag becomes true, so a partial privacy object hides nothing it does not name.
 */
private fun PrivacyResponse.toPrivacy() = Privacy(
    isShowTaughtCourses = isShowTaughtCourses ?: true,
    isShowBoughtCourses = isShowBoughtCourses ?: true,
    isShowBookmarkedCourses = isShowBookmarkedCourses ?: true,
    isShowCreations = isShowCreations ?: true,
    isShowCertificates = isShowCertificates ?: true,
)

/**
 * Missing booleans become false and the missing text becomes empty.
 */
private fun StatesResponse.toStates() = States(
    acknowledgedContractRenewal2019 = acknowledgedContractRenewal2019.orEmpty(),
    teacherTypeLock = teacherTypeLock ?: false,
    haveNotifiedStudyPlanFeature = haveNotifiedStudyPlanFeature ?: false,
)

/**
 * A missing image and a missing name both become empty strings.
 */
private fun SocialMediaInfoResponse.toSocialMediaInfo() = SocialMediaInfo(profileImage.orEmpty(), name.orEmpty())
