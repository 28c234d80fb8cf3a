/*
 * Packages a chapter click callback with its section into a no-argument action that calls the
 * callback with that section and returns Unit.
 */
package app.classroom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardedAction implements Function0 {
    public final int forward_field;
    public final Function1 $onChapterClicked;
    public final Section $section;

    public ForwardedAction(Function1 function1, Section section, int i10) {
        this.forward_field = i10;
        this.$onChapterClicked = function1;
        this.$section = section;
    }

    @Override
    public final Object invoke() {
        // forward_field picks a case, but both cases make the identical call.
        switch (this.forward_field) {
            case 0:
                this.$onChapterClicked.invoke(this.$section);
                return Unit.INSTANCE;
            default:
                this.$onChapterClicked.invoke(this.$section);
                return Unit.INSTANCE;
        }
    }
}
