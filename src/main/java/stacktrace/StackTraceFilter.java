/*
 * Contract for code that takes a stack trace array and returns another.
 */
package stacktrace;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
