/*
 * An IOException whose toString joins the class name, message and cause with spaces.
 */
package app.auth;

import java.io.IOException;

public final class NetworkException extends IOException {
    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Exception exc, int i) {
        // Bit 1 of i nulls the message and bit 2 nulls the cause, so i = 3 keeps neither.
        super((i & 1) != 0 ? null : message, (i & 2) != 0 ? null : exc);
    }

    @Override
    public final String toString() {
        String simpleName = NetworkException.class.getSimpleName();
        String message = getMessage();
        String causeSuffix = "";
        if (message == null) {
            message = "";
        }
        Throwable cause = getCause();
        String causeText = cause != null ? cause.toString() : null;
        if (causeText != null) {
            causeSuffix = causeText;
        }
        // Missing parts become empty strings, so a message "timeout" with no cause gives
        // "NetworkException timeout " with a trailing space.
        return simpleName + " " + message + " " + causeSuffix;
    }
}
