/*
 * Provides one shared ScreenState instance of this field-less subclass.
 */
package app.checkout;

public final class IdleState extends ScreenState {
    public static final IdleState instance = new IdleState();
}
