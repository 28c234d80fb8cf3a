/*
 * Holds the arguments of one of two composable calls, note sort options or a chapter item, and
 * replays the call when Compose invokes it. The constructor used sets variant_field. $section and
 * $payload hold different types in each variant, and invoke casts them back, sets bit 0 of the
 * changed mask and forwards the arguments in constructor order.
 */
package app.classroom;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.belvalia.NoteSortType;
import app.notes.ui.NoteUiUtils;
import app.ui3.UiHelpers;
import course2.Assignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NamedContent implements Function2 {
    public final int variant_field;
    public final Modifier $modifier;
    /**
     * Holds a NoteSortType in variant 0 and a Section in variant 1.
     */
    public final Object $section;
    public final boolean $currentlyPlaying;
    public final boolean $isUnlocked;
    public final Function1 $onUsePro;
    /**
     * Holds a no-argument function in variant 0 and an Assignment in variant 1.
     */
    public final Object $payload;
    public final int $changed;

    public NamedContent(Modifier modifier, NoteSortType noteSortType, boolean z, boolean z5, Function1 function1, Function0 function0, int i10) {
        this.variant_field = 0;
        this.$modifier = modifier;
        this.$section = noteSortType;
        this.$currentlyPlaying = z;
        this.$isUnlocked = z5;
        this.$onUsePro = function1;
        this.$payload = function0;
        this.$changed = i10;
    }

    public NamedContent(Modifier modifier, boolean z, Section section, Assignment assignment, boolean z5, Function1 function1, int i10) {
        this.variant_field = 1;
        this.$modifier = modifier;
        this.$currentlyPlaying = z;
        this.$section = section;
        this.$payload = assignment;
        this.$isUnlocked = z5;
        this.$onUsePro = function1;
        this.$changed = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.variant_field;
        Object obj3 = this.$payload;
        Function1 function1 = this.$onUsePro;
        // Local z holds $isUnlocked and z5 holds $currentlyPlaying, the reverse of the constructor
        // parameter names. Both calls still pass the constructor's first boolean before its
        // second.
        boolean z = this.$isUnlocked;
        boolean z5 = this.$currentlyPlaying;
        Object obj4 = this.$section;
        Modifier modifier = this.$modifier;
        switch (i10) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // A $changed of 2 reaches updateChangedFlags as 3.
                int iChangedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function1 function12 = function1;
                NoteUiUtils.SortOptions(modifier, (NoteSortType) obj4, z5, z, function12, (Function0) obj3, composer, iChangedBits);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChangedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function1 function13 = function1;
                UiHelpers.ChapterItem(modifier, z5, (Section) obj4, (Assignment) obj3, z, function13, composer2, iChangedBits2);
                return Unit.INSTANCE;
        }
    }
}
