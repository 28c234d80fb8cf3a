/*
 * Supplies composable content for an EditNoteDialogFragment. Index 1 hands AppTheme a remembered
 * composable lambda that wraps an index-0 instance. Index 0 then renders through a_2.f with the
 * fragment's NoteViewModel and two cached VisibilityToggleAction callbacks. Both branches skip
 * their work when Compose reports no change and the composer allows skipping.
 */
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) composer;
                // The low two bits of the changed mask decide skipping. A value of 2 (or 6, since
                // 6 & 3 is 2) skips to the group end when the composer is skipping, while 0, 1 or
                // 3 always recompose. composer must be a ComposerImpl or the cast throws.
                if ((((Number) second).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    EditNoteDialogFragment fragment = this.owner;
                    NoteViewModel model = fragment.getViewModel();
                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer2;
                    // The fixed group key and changed(fragment) keep one VisibilityToggleAction
                    // per fragment across recompositions. A new one is made only on first
                    // composition, when the remembered slot is Empty, or when the fragment
                    // instance differs.
                    impl.startReplaceGroup(1023389921);
                    boolean changed = impl.changed(fragment);
                    Object current = impl.rememberedValue();
                    if (changed || current == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        current = new VisibilityToggleAction(fragment, 0);
                        impl.updateRememberedValue(current);
                    }
                    kotlin.jvm.functions.Function0 onTap = (kotlin.jvm.functions.Function0) current;
                    impl.endReplaceGroup();
                    // A second group with its own key caches the index-1 action, so the two
                    // callbacks occupy separate slots and never replace each other.
                    impl.startReplaceGroup(1023393261);
                    changed = impl.changed(fragment);
                    Object current2 = impl.rememberedValue();
                    if (changed || current2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        current2 = new VisibilityToggleAction(fragment, 1);
                        impl.updateRememberedValue(current2);
                    }
                    kotlin.jvm.functions.Function0 onLongPress = (kotlin.jvm.functions.Function0) current2;
                    impl.endReplaceGroup();
                    android.support.v4.media.a_2.f(model, onTap, onLongPress, impl, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) first;
                androidx.compose.runtime.ComposerImpl impl2;
                // impl2 is assigned only when the low bits equal 2, because && stops before the
                // cast otherwise.
                if ((((Number) second).intValue() & 3) == 2 && (impl2 = (androidx.compose.runtime.ComposerImpl) composer3).getSkipping()) {
                    impl2.skipToGroupEnd();
                } else {
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(715514870, true, new PlayerComposeLambda(this.owner, 0), composer3, 54), composer3, 48);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
