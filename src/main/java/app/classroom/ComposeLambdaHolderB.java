package app.classroom;

public abstract class ComposeLambdaHolderB {

    /**
     * Created once at class load and shared by every caller.
     */
    public static final m0.a_2 cachedLambda = new m0.a_2(ClassroomMenuComposables.Screen0, 1730826749, false);
}
