/*
 * Marker interface with no members, and implementing it adds no behavior.
 */
package app.explore;

public interface ExploreMarker {
}
