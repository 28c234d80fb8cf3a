/*
 * Status subclass that accepts any name and adds nothing to StatusBase, unlike the fixed
 * ProductStatus constants.
 */
package course2;

public final class UnknownStatus extends StatusBase {
    public UnknownStatus(String name) {
        super(name);
    }
}
