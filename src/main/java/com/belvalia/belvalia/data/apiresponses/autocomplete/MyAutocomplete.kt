/*
 * Groups autocomplete results without Parcelable support. Historical queries are bare strings, and
 * explored courses are CourseSummary items.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import course2.CourseSummary

data class MyAutocomplete(
  val historicalQueries: List<String>? = null,
  val suggestedQueries: List<MyAutocompleteKeyword>? = null,
  val relatedTags: List<MyAutocompleteKeyword>? = null,
  val relatedProducts: List<MyAutocompleteProduct>? = null,
  val exploredCourses: List<CourseSummary>? = null
)
