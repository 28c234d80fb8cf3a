/*
 * Function0 adapter that calls the stored CourseCallback's invoke and returns Unit; both switch
 * branches make the same call, so variant does not change what happens.
 */
package app.weldelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {

    // Selects which of the merged lambdas this instance runs.
    public final int variant;
    public final CourseCallback callback;

    public InvokeCallback(CourseCallback courseCallback, int variant) {
        this.variant = variant;
        this.callback = courseCallback;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                callback.invoke();
                return Unit.INSTANCE;
            default:
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
