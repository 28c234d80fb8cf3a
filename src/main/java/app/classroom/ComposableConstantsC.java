package app.classroom;

public abstract class ComposableConstantsC {
    /**
     * Static instances, so each menu and screen lambda is created once and shared.
     */
    public static final m0.a_2 menuScreen6Lambda = new m0.a_2(ClassroomMenuComposables.Screen6, -910502795, false);
    public static final m0.a_2 menuScreen7Lambda = new m0.a_2(ClassroomMenuComposables.Screen7, -1175150285, false);
    public static final m0.a_2 screen6Lambda = new m0.a_2(ClassroomScreens.Screen6, 1465155119, false);
    public static final m0.a_2 screen7Lambda = new m0.a_2(ClassroomScreens.Screen7, 1332831374, false);
}
