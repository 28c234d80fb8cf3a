package com.belvalia.belvalia.data.apiresponses.list

import android.os.Parcelable
import app.api.ProductCategory
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import com.squareup.moshi.Json as o_2

/**
 * The constructor is private, so only the nested subclasses can exist, and each one fixes its own
 * productCategory.
 */
sealed class ExploreData private constructor(
    @o_2(name = PRODUCT_CATEGORY) val productCategory: ProductCategory
) : Parcelable {

    companion object {
        /**
         * This stays const because annotation arguments must be compile-time constants.
         */
        const val PRODUCT_CATEGORY = "productCategory"
    }

    @Parcelize
    data class ExploreCourseData(
        @o_2(name = "product") val product: @RawValue CourseResponse
    ) : ExploreData(ProductCategory.COURSE)
}
