/*
 * An empty interface with no methods, usable only as a type.
 */
package app.classroom;

public interface PlayerMarker {
}
