package app.classroom;

public abstract class ComposableConstantsB {
    public static final m0.a_2 screen4Lambda = new m0.a_2(ClassroomScreens.Screen4, -283833583, false);
    public static final m0.a_2 screen5Lambda = new m0.a_2(ClassroomScreens.Screen5, 1556592945, false);
}
