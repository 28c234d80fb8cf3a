/*
 * Empty abstract parent that DownloadState2 extends, usable as the common type of its instances.
 */
package app.classroom;

public abstract class DownloadStateBase {
}
