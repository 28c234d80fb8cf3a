/*
 * Generic page of items with optional paging metadata, where emptyListResponse builds a
 * placeholder with page 0, count 0 and no items.
 */
package com.belvalia.belvalia.data.apiresponses.list

import com.squareup.moshi.Json

data class ListResponse<T>(
    @Json(name = "_metadata") val metaData: MetaData?,
    @Json(name = "data") val dataList: List<T>
) {
    companion object {
        /**
         * The type parameter lets callers get an empty response for any item type.
         */
        fun <T> emptyListResponse(): ListResponse<T> {
            return ListResponse(MetaData(0, 0), emptyList())
        }
    }
}
