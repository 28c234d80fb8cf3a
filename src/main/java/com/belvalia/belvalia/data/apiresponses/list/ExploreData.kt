/*
 * Models one explore item as a sealed Parcelable family in which each subclass fixes its product
 * category; the course subclass wraps a CourseResponse, which is marked @RawValue for parcelize.
 */
package com.belvalia.belvalia.data.apiresponses.list

import android.os.Parcelable
import app.api.ProductCategory
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import com.squareup.moshi.Json

sealed class ExploreData private constructor(
    @Json(name = PRODUCT_CATEGORY) val productCategory: ProductCategory
) : Parcelable {

    companion object {
        const val PRODUCT_CATEGORY = "productCategory"
    }

    @Parcelize
    data class ExploreCourseData(
        @Json(name = "product") val product: @RawValue CourseResponse
    ) : ExploreData(ProductCategory.COURSE)
}
