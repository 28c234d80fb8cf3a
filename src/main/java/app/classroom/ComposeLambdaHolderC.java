/*
 * Builds seven composable lambdas once, in the static initializer, and exposes them as shared
 * fields. Each one wraps a single ClassroomMenuComposables or ClassroomScreens value and is
 * created untracked.
 */
package app.classroom;

public abstract class ComposeLambdaHolderC {

   public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl dividerLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl rowLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl subtitleLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda;

    static {
        // Each field wraps the value given in its constructor call, not the one the nearby local
        // name suggests: titleLambda gets ClassroomScreens.Screen2, subtitleLambda gets
        // ClassroomMenuComposables.Screen3, dividerLambda gets Screen4 and footerLambda gets
        // Screen5.
        ClassroomMenuComposables classroomMenuComposables = ClassroomMenuComposables.Screen1;
        // The first argument is the lambda's key, and each field here uses a distinct key.
        buttonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1986501728, false, classroomMenuComposables);
        ClassroomMenuComposables classroomMenuComposables2 = ClassroomMenuComposables.Screen2;
        rowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-600184994, false, classroomMenuComposables2);
        ClassroomScreens classroomScreens = ClassroomScreens.Screen1;
        iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-781127078, false, classroomScreens);
        ClassroomScreens classroomScreens2 = ClassroomScreens.Screen2;
        ClassroomMenuComposables classroomMenuComposables3 = ClassroomMenuComposables.Screen3;
        subtitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2142405618, false, classroomMenuComposables3);
        ClassroomMenuComposables classroomMenuComposables4 = ClassroomMenuComposables.Screen4;
        titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1170520591, false, classroomScreens2);
        ClassroomMenuComposables composables = ClassroomMenuComposables.Screen5;
        dividerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1810207625, false, classroomMenuComposables4);
        footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(2069712086, false, composables);
    }
}
