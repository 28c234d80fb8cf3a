package com.belvalia.belvalia.data.apiresponses.list

import nc.o_2

/**
 * Both fields are non-null Int, unlike the nullable, defaulted fields of the sibling response
 * classes.
 */
data class MetaData(
    @o_2(name = "page") val page: Int,
    @o_2(name = "count") val count: Int
)
