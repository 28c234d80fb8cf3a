package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * All fields default to null. createdAt and status stay raw strings, so callers must parse or
 * compare them themselves.
 */
data class ChargePlanResponse(
        @o_2(name = "type")
        val type: String? = null,

        /**
         * payments plan
         */
        @o_2(name = "paymentPlanTypes")
        val paymentPlanTypes: List<String>? = null,

        /**
         * Contracts
         */
        @o_2(name = "contracts")
        val contracts: List<ContractResponse>? = null,

        /**
         * ChargePlan Id
         */
        @o_2(name = "_id")
        val id: String? = null,

        /**
         * 課程 Id
         */
        @o_2(name = "course")
        val course: String? = null,

        /**
         * Status
         */
        @o_2(name = "status")
        val status: String? = null,

        /**
         * createdAt
         */
        @o_2(name = "createdAt")
        val createdAt: String? = null

)
