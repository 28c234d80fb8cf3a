/*
 * Holds the JSON body returned after an assignment is created, parsed by Moshi into nullable
 * fields, and exposes it through the Assignment interface. Raw fields stay private while the
 * overriding getters turn missing values into empty strings, so readers of Assignment get non-null
 * ids. From the nested Owner and Course objects these getters read only the id.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json
import course2.Assignment
import course2.AssignmentStatus

data class AssignmentCreationResponse(
        @Json(name = "status") private val _status: String? = null,
        @Json(name = "permission") val permission: String? = null,
        @Json(name = "likeCount") val likeCount: Int? = null,
        @Json(name = "_id") private val _id: String? = null,
        @Json(name = "owner") private val _owner: Owner? = null,
        @Json(name = "course") private val _course: Course? = null,
        @Json(name = "assignment") private val _assignment: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "publishTime") val publishTime: String? = null
) : Assignment {
  override val id: String get() = _id.orEmpty()
  /**
   * AssignmentStatus.fromValue receives the raw status text as is, including null when the field
   * was absent.
   */
  override val status: AssignmentStatus get() = AssignmentStatus.fromValue(_status)
  override val assignmentId: String get() = _assignment.orEmpty()
  override val courseId: String get() = _course?.id.orEmpty()
  override val ownerId: String get() = _owner?.id.orEmpty()

  data class Owner(
          @Json(name = "_id") val id: String? = null,
          @Json(name = "name") val name: String? = null,
          @Json(name = "profileImageUrl") val profileImageUrl: String? = null
  )

  data class Course(
          @Json(name = "_id") val id: String? = null,
          @Json(name = "title") val title: String? = null
  )
}
