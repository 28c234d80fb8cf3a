/*
 * Search results grouped by product type, where the only group is courses held as ProductData.
 */
package com.belvalia.belvalia.data.apiresponses.list

import com.belvalia.belvalia.data.apiresponses.CourseResponse

data class SearchData(
    val courseData: ProductData<CourseResponse>? = null
)
