package app.classroom;

public abstract class ComposableConstants {
    /**
     * Held in a static field so the same lambda instance is reused.
     */
    public static final m0.a_2 screen3Lambda = new m0.a_2(ClassroomScreens.Screen3, -1137854266, false);
}
