/*
 * Caches four ComposableLambdaImpl instances created once at class load. Two wrap
 * ClassroomMenuComposables.Screen6 and Screen7, and two wrap ClassroomScreens.Screen6 and Screen7.
 * Each has its own fixed key and passes false for tracking.
 */
package app.classroom;

public abstract class ComposableConstantsC {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl menuScreen6Lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-910502795, false, ClassroomMenuComposables.Screen6);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl menuScreen7Lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1175150285, false, ClassroomMenuComposables.Screen7);
    /**
     * Same screen numbers as the menu pair above, but taken from ClassroomScreens and held under
     * different keys.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl screen6Lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1465155119, false, ClassroomScreens.Screen6);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl screen7Lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1332831374, false, ClassroomScreens.Screen7);
}
