/*
 * Caches one ComposableLambdaImpl wrapping ClassroomScreens.Screen3, built once at class load.
 */
package app.classroom;

public abstract class ComposableConstants {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl screen3Lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1137854266, false, ClassroomScreens.Screen3);
}
