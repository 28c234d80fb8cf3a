package app.classroom;

public abstract class ComposeLambdaHolder {

   /**
    * Built once at class load, so every caller shares this instance.
    */
   public static final m0.a_2 cachedLambda = new m0.a_2(ClassroomScreens.Screen0, 1033816347, false);
}
