/*
 * Holds an optional throwable as a CommentDetailViewModel subtype with value equality. Two
 * instances are equal when their throwables are equal.
 */
package app.navigation

class ReadAllFailure(val throwable: Throwable?) : CommentDetailViewModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReadAllFailure) {
            return false
        }
        val failure = other
        if (throwable != failure.throwable) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val value = this.throwable
        // A null throwable hashes to 0, which keeps hashing consistent with equals when both
        // throwables are null.
        return if (value == null) 0 else value.hashCode()
    }

    override fun toString(): String {
        return "ReadAllFail(throwable=" + throwable + ")"
    }
}
