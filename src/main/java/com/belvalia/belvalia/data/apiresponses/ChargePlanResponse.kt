/*
 * Carries one charge plan read from JSON: its type, its payment plan type names as plain strings,
 * its contracts, its own `_id`, the id of its course, and its status. createdAt stays the raw
 * string from the response, since nothing here parses it as a date.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class ChargePlanResponse(
        @Json(name = "type")
        val type: String? = null,

        /**
         * payments plan
         */
        @Json(name = "paymentPlanTypes")
        val paymentPlanTypes: List<String>? = null,

        /**
         * Contracts
         */
        @Json(name = "contracts")
        val contracts: List<ContractResponse>? = null,

        /**
         * ChargePlan Id
         */
        @Json(name = "_id")
        val id: String? = null,

        /**
         * 課程 Id
         */
        @Json(name = "course")
        val course: String? = null,

        /**
         * Status
         */
        @Json(name = "status")
        val status: String? = null,

        /**
         * createdAt
         */
        @Json(name = "createdAt")
        val createdAt: String? = null

)
