/*
 * Declares no members, so implementing it adds no methods or behavior.
 */
package app.classroom;

public interface ClassroomPlaceholder {
}
