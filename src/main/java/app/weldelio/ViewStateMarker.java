/*
 * Declares no members, so implementing types gain no methods from it.
 */
package app.weldelio;

public interface ViewStateMarker {
}
