/*
 * Supplies seven separate ReviewedListener objects of one empty subclass; they carry no state, so
 * only their identity tells them apart.
 */
package app.checkout;

public final class EmptyState extends ReviewedListener {
    public static final EmptyState instance = new EmptyState();
    public static final EmptyState instance$1 = new EmptyState();
    public static final EmptyState instance$2 = new EmptyState();
    public static final EmptyState instance$3 = new EmptyState();
    public static final EmptyState instance$4 = new EmptyState();
    public static final EmptyState instance$5 = new EmptyState();
    public static final EmptyState instance$6 = new EmptyState();
}
