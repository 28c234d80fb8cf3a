/*
 * Declares no members; it only implements the two listed interfaces.
 */
package app.di;

public final class UiHelper implements com.belvalia.belvalia.util.ui.UiComponentEntry, app.generated.ComponentMarker {
}
