package com.belvalia.belvalia.data.apirequest

/**
 * Interaction type value sent in an interactions request body
 */
enum class InteractionsType(val value: String) {
    /**
     * Use the lowercase value string, not the enum constant name, when filling a request.
     */
    SEARCH("search"),
    IMPRESSION("impression")
}
