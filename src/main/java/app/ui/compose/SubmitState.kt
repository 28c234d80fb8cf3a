/*
 * Outcomes of a coupon submission. The interface isn't sealed, so a when over SubmitState needs an
 * else branch, and each enum constant is a state in its own right.
 */
package app.ui.compose

/** The state of a submitted form (a coupon code): idle, done or failed. */
interface SubmitState

object SubmitStateIdle : SubmitState

/**
 * Holds the code that went through.
 */
data class Success(val code: String) : SubmitState

/** A coupon the user already holds was picked by its code. */
data class SelectFromExistsCoupon(val couponId: String) : SubmitState

/** A failure with the server's error code, if any. */
data class CommonFail(val errorCode: Int?) : SubmitState

/** Failures the coupon form tells apart: a malformed code and the server's coupon error codes. */
enum class SubmitStateType : SubmitState {
    INVALID_FORMAT, ERROR_19001, ERROR_19003, ERROR_19004, ERROR_19013, ERROR_23007,
}
