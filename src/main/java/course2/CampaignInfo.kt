/*
 * Read-only campaign data: its types and its start and expiry dates.
 */
package course2

import java.util.Date

/**
 * getTypes returns a raw List, so callers must cast the elements themselves.
 */
interface CampaignInfo {
    val types: List<Any?>?

    val startDate: Date

    val expireDate: Date
}
