package app.classroom;

public abstract class ComposeLambdaHolderC {

   /**
    * All seven are built once in the static block.
    */
   public static final m0.a_2 buttonLambda;
   public static final m0.a_2 dividerLambda;
   public static final m0.a_2 footerLambda;
   public static final m0.a_2 iconLambda;
   public static final m0.a_2 rowLambda;
   public static final m0.a_2 subtitleLambda;
   public static final m0.a_2 titleLambda;

    static {
        // Locals do not match the fields they feed. titleLambda takes ClassroomScreens.Screen2 and
        // dividerLambda takes ClassroomMenuComposables.Screen4, while Screen5 goes to
        // footerLambda. When editing, check the argument rather than the local name.
        ClassroomMenuComposables classroomMenuComposables = ClassroomMenuComposables.Screen1;
        buttonLambda = new m0.a_2(classroomMenuComposables, -1986501728, false);
        ClassroomMenuComposables classroomMenuComposables2 = ClassroomMenuComposables.Screen2;
        rowLambda = new m0.a_2(classroomMenuComposables2, -600184994, false);
        ClassroomScreens classroomScreens = ClassroomScreens.Screen1;
        iconLambda = new m0.a_2(classroomScreens, -781127078, false);
        ClassroomScreens classroomScreens2 = ClassroomScreens.Screen2;
        ClassroomMenuComposables classroomMenuComposables3 = ClassroomMenuComposables.Screen3;
        subtitleLambda = new m0.a_2(classroomMenuComposables3, -2142405618, false);
        ClassroomMenuComposables classroomMenuComposables4 = ClassroomMenuComposables.Screen4;
        titleLambda = new m0.a_2(classroomScreens2, 1170520591, false);
        ClassroomMenuComposables composables = ClassroomMenuComposables.Screen5;
        dividerLambda = new m0.a_2(classroomMenuComposables4, -1810207625, false);
        footerLambda = new m0.a_2(composables, 2069712086, false);
    }
}
