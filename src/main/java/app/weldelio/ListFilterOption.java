/*
 * Three separate instances, first, second and third, are created at class load, and the class
 * declares no fields of its own.
 */
package app.weldelio;

public final class ListFilterOption extends ListFilterBase {
    public static final ListFilterOption first = new ListFilterOption();
    public static final ListFilterOption second = new ListFilterOption();
    public static final ListFilterOption third = new ListFilterOption();
}
