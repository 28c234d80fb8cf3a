/*
 * A UI anchor naming a checkout confirmation action; equality and hash depend only on the action
 * string, so instances with the same action compare equal.
 */
package app.checkout

class ConfirmCheckoutAction(val action: String): UiAnchor() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfirmCheckoutAction) return false

            if (action != other.action) return false

            return true
        }

        override fun hashCode(): Int {
            return action.hashCode()
        }

        override fun toString(): String {
            return "ConfirmCheckout(action=${action})"
        }

    }
