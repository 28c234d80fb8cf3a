/*
 * Holds one composable lambda around ClassroomScreens.Screen0, built once at class load and
 * shared.
 */
package app.classroom;

public abstract class ComposeLambdaHolder {

   public static final androidx.compose.runtime.internal.ComposableLambdaImpl cachedLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1033816347, false, ClassroomScreens.Screen0);
}
