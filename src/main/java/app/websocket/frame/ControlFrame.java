/*
 * A marker interface for control frames such as CloseFrame.
 */
package app.websocket.frame;

public interface ControlFrame extends PayloadFrame {}
