/*
 * Abstract base that holds one boolean, fixed at construction, for subclasses such as ProductFlag.
 */
package course2;

public abstract class FlagBase {
    public final boolean enabled;

    public FlagBase(boolean enabled) {
        this.enabled = enabled;
    }
}
