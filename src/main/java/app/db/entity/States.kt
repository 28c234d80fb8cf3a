/*
 * Immutable group of three user state values, embedded in UserInfo.
 */
package app.db.entity

data class States(
    val acknowledgedContractRenewal2019: String,
    val teacherTypeLock: Boolean,
    val haveNotifiedStudyPlanFeature: Boolean
)
