/*
 * Immutable value pairing a tab's identifier with its title.
 */
package app.belvalia

public data class BelvaliaTabItem(val id: String, val title: String)
