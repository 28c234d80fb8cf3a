package validation

/**
 * The patterns the account forms check their fields with (the server applies the same rules):
 * a username of 3 to 30 letters, digits, '_', '.' or '-'; a password of at least 6 characters;
 * an e-mail address.
 */
enum class ValidationRegex(val pattern: String) {
    ACCOUNT_REGEX("^[A-Za-z0-9_.-]{3,30}$"),
    PASSWORD_REGEX("^.{6,}$"),
    EMAIL_REGEX("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    fun toRegex(): Regex = Regex(pattern)

    fun toValidator(): Regex = toRegex()

    /** A check of a whole field against this pattern. */
    fun createValidator(): Validator = Validator(toRegex())

    fun interface Check {
        fun validate(input: String): Boolean
    }

    class Validator(private val regex: Regex) : Check {
        override fun validate(input: String): Boolean = regex.matches(input)
    }
}
