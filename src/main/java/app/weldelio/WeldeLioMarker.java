/*
 * Empty marker interface that declares nothing, so implementing it only adds this type.
 */
package app.weldelio;

public interface WeldeLioMarker {}
