/*
 * Holds one composable lambda around ClassroomMenuComposables.Screen0, built once at class load
 * and shared.
 */
package app.classroom;

public abstract class ComposeLambdaHolderB {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cachedLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1730826749, false, ClassroomMenuComposables.Screen0);
}
