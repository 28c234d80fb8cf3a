/*
 * An IllegalStateException subtype that only forwards its message and cause upward.
 */
package app.auth;

public final class AppStateException extends IllegalStateException {
    public AppStateException(String str, Throwable th) {
        super(str, th);
    }
}
