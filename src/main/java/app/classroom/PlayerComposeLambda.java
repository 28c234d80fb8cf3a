package app.classroom;

/**
 * One class serves two callbacks chosen by index: 0 builds the note content from the owner's view
 * model, and any other value wraps a new index-0 instance and passes it to the app theme
 * (ThemeKt.AppTheme).
 */
public final class PlayerComposeLambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final EditNoteDialogFragment owner;

    public PlayerComposeLambda(EditNoteDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (index) {
            case 0: {
                e0.m_2 composer = (e0.m_2) first;
                e0.q_2 composer2 = (e0.q_2) composer;
                // When the low two bits of the second argument equal 2 and x() returns true, only
                // L() runs and nothing is built.
                if ((((Number) second).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    EditNoteDialogFragment fragment = this.owner;
                    NoteViewModel model = fragment.getViewModel();
                    e0.q_2 impl = (e0.q_2) composer2;
                    impl.R(1023389921);
                    boolean changed = impl.h(fragment);
                    Object current = impl.G();
                    // The action is rebuilt and stored with b0 only when h reports a changed
                    // fragment or G returns the l_2.a marker. Otherwise the stored instance is
                    // reused, so both callbacks keep their identity across calls.
                    if (changed || current == e0.l_2.a) {
                        current = new VisibilityToggleAction(fragment, 0);
                        impl.b0(current);
                    }
                    kotlin.jvm.functions.Function0 onTap = (kotlin.jvm.functions.Function0) current;
                    impl.p(false);
                    impl.R(1023393261);
                    changed = impl.h(fragment);
                    Object current2 = impl.G();
                    if (changed || current2 == e0.l_2.a) {
                        current2 = new VisibilityToggleAction(fragment, 1);
                        impl.b0(current2);
                    }
                    kotlin.jvm.functions.Function0 onLongPress = (kotlin.jvm.functions.Function0) current2;
                    impl.p(false);
                    android.support.v4.media.a_2.f(model, onTap, onLongPress, impl, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                e0.m_2 composer3 = (e0.m_2) first;
                e0.q_2 impl2;
                if ((((Number) second).intValue() & 3) == 2 && (impl2 = (e0.q_2) composer3).x()) {
                    impl2.L();
                } else {
                    theme.ThemeKt.AppTheme(false, m0.b_2.c(715514870, new PlayerComposeLambda(this.owner, 0), composer3), composer3, 48);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
