package course2

/** A redemption type string that the app does not know, kept as sent. */
data class UnknownRedemptionType(val value: String?) : RedemptionType
