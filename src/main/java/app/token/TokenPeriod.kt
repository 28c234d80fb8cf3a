/*
 * Reads a token's payload and returns its issue time first and its expiry time second.
 */
package app.token

import org.json.JSONObject
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Base64

/**
 * The issue and expiry times of a JWT: its payload's iat and exp claims (epoch seconds), in the
 * device's zone.
 */
fun decodeTokenPeriod(token: String): Pair<ZonedDateTime, ZonedDateTime> {
    // Index 1 is the payload between the first two dots, so a token without a dot throws, and
    // getLong throws when a claim is missing.
    val claims = JSONObject(String(Base64.getUrlDecoder().decode(token.split('.')[1])))
    fun time(claim: String) = ZonedDateTime.ofInstant(Instant.ofEpochSecond(claims.getLong(claim)), ZoneId.systemDefault())
    return time("iat") to time("exp")
}
