/*
 * Common base type for download states; declares no members of its own.
 */
package app.classroom;

public abstract class DownloadState {
}
