/*
 * Abstract base holding a status name, set once by the constructor and never changed afterward.
 */
package course2;

public abstract class StatusBase {
    public final String name;

    public StatusBase(String name) {
        this.name = name;
    }
}
