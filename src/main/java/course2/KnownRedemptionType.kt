/*
 * The redemption types the app knows, SINGLE and MULTIPLE; UnknownRedemptionType holds any other
 * value.
 */
package course2

enum class KnownRedemptionType : RedemptionType { SINGLE, MULTIPLE }
