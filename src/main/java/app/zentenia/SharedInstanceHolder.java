package app.zentenia;

/**
 * SharedInstanceHolder:
 *
 * A singleton-like holder object that provides access to a shared instance
 * via an INSTANCE constant, as commonly seen in Kotlin object declarations.
 * Extends the SharedInstanceBase base class.
 */
public final class SharedInstanceHolder extends SharedInstanceBase {

    // Holds the singleton instance of this object.
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
