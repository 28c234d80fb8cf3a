/*
 * Wraps a CourseRepository as a one-argument Kotlin function. The mode fixed at construction picks
 * which relation fetcher each invoke call runs on its argument, and every call returns Unit.
 */
package app.data.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumerDispatcher implements Function1 {
    public final int mode;
    public final CourseRepository target;

    public ConsumerDispatcher(CourseRepository target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Runs one of the repository's relation fetchers on the given key map.
    @Override
    public final Object invoke(Object arg) {
        int state = this.mode;
        // The cast throws ClassCastException for any argument that is not a v.e_2.
        v.e_2 map = (v.e_2) arg;
        switch (state) {
            case 0:
                this.target.fetchFirstRelationship(map);
                return Unit.INSTANCE;
            case 1:
                this.target.fetchSecondRelationship(map);
                return Unit.INSTANCE;
            case 2:
                this.target.fetchFourthRelationship(map);
                return Unit.INSTANCE;
            // Every mode other than 0, 1 and 2 lands here, including negative modes.
            default:
                this.target.fetchThirdRelationship(map);
                return Unit.INSTANCE;
        }
    }
}
