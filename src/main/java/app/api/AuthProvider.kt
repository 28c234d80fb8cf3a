/*
 * Maps between sign-in providers and the names the server and the screens use. Each entry pairs
 * the server value with a display name. Lookups by server value or by enum name ignore case.
 */
package app.api

/**
 * The ways an account signs in. BELVALIA (username and password) comes first and the three social
 * providers follow it; EMAIL and USERNAME name the login types of a duplicated account.
 * value is the name the server uses (the path of DELETE /auth/{provider} and the authProvider field).
 */
enum class AuthProvider(val value: String, val providerName: String) {
    BELVALIA("belvalia", "Belvalia"),
    GOOGLE("google", "Google"),
    FACEBOOK("facebook", "Facebook"),
    LINE("line", "LINE"),
    EMAIL("email", "Email"),
    USERNAME("username", "Username");

    /**
     * Same text as providerName.
     */
    val displayName: String get() = providerName

    fun provider(): String = value

    companion object {
        /** The provider for the server's name, ignoring case; BELVALIA when none matches. */
        @JvmStatic
        fun fromValue(value: String): AuthProvider = find(value) ?: BELVALIA

        /**
         * First entry whose server value matches ignoring case, e.g. "LINE" finds LINE.
         */
        private fun find(value: String) = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

        /** The provider for an enum name or a server name, ignoring case; null when none matches. */
        @JvmStatic
        fun fromName(name: String): AuthProvider? =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: find(name)
    }
}
