/*
 * Caches two ComposableLambdaImpl instances wrapping ClassroomScreens.Screen4 and Screen5. Each is
 * created once at class load with its own fixed key and false for tracking.
 */
package app.classroom;

public abstract class ComposableConstantsB {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl screen4Lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-283833583, false, ClassroomScreens.Screen4);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl screen5Lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1556592945, false, ClassroomScreens.Screen5);
}
