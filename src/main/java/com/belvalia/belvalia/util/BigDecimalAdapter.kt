/*
 * Converts decimals between JSON strings and BigDecimal; toPlainString avoids exponent form, so
 * 1E+3 is written as "1000".
 */
package com.belvalia.belvalia.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
    @FromJson
    fun fromJson(decimal: String): BigDecimal {
        return BigDecimal(decimal)
    }

    @ToJson
    fun toJson(decimal: BigDecimal): String {
        return decimal.toPlainString()
    }
}
