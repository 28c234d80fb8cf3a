package app.checkout

/**
 * What a running campaign of the plans sends (PurchaseSelectorFunction case 12). The order of the
 * constants is used: renderFieldByType draws nothing for the first, the e-mail field for the
 * second and the recipient button for the other two.
 */
enum class PurchaseStatus { None, DIGITAL, PHYSICAL_ONLY, PHYSICAL_AND_DIGITAL }
