/*
 * Holds the arguments of one of three composable calls and replays that call when Compose invokes
 * it with a Composer and an Integer. Each constructor fixes variant: 0 for lecture notes by
 * chapter, 1 for a course comment item, 2 for search results. It stores the arguments in shared
 * Object and Function fields whose types depend on the variant. invoke switches on variant, casts
 * each field back and forwards everything in the constructor's own argument order, with the
 * changed mask adjusted.
 */
package app.classroom;

import I.C_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.notes.ui.NoteUiUtils;
import app.search.ui.SearchComponentsKt;
import app.util.compose.AppHelpers;
import com.belvalia.belvalia.data.apiresponses.CommentResponse;
import course2.CourseDetail;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class ComposableWrapper implements Function2 {
    /**
     * Chooses the branch in invoke and is set only by the constructors, so it also decides how
     * every other field must be cast.
     */
    public final int variant;
    public final Modifier modifier;
    public final Object source;
    public final Object details;
    public final Object extra;
    public final Object items;
    public final Function1 onClick;
    public final Function content;
    public final Function1 onSelect;
    public final Object primary;
    public final Object secondary;
    /**
     * The changed mask given at construction; invoke passes it on with bit 0 set, so 6 goes in as
     * 7.
     */
    public final int changed;

    /**
     * Variant 2: source holds the paging items, extra holds the String, items holds the List and
     * content holds a two-argument function.
     */
    public ComposableWrapper(Modifier modifier, androidx.paging.compose.LazyPagingItems pagingItems, Map map, String str, List list, Function1 function1, Function2 function2, Function1 function12, Function1 function13, Function1 function14, int i10) {
        this.variant = 2;
        this.modifier = modifier;
        this.source = pagingItems;
        this.details = map;
        this.extra = str;
        this.items = list;
        this.onClick = function1;
        this.content = function2;
        this.onSelect = function12;
        this.primary = function13;
        this.secondary = function14;
        this.changed = i10;
    }

    /**
     * Variant 0: source and extra hold one-argument functions rather than data, and content holds
     * a two-argument function.
     */
    public ComposableWrapper(Modifier modifier, List list, Map map, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function2 function2, Function1 function16, int i10) {
        this.variant = 0;
        this.modifier = modifier;
        this.items = list;
        this.details = map;
        this.onClick = function1;
        this.onSelect = function12;
        this.primary = function13;
        this.secondary = function14;
        this.source = function15;
        this.content = function2;
        this.extra = function16;
        this.changed = i10;
    }

    /**
     * Variant 1: items holds the course detail, details holds the comment, primary and secondary
     * hold the two Strings, source holds the C_2 value, extra holds a three-argument function and
     * content holds a no-argument one.
     */
    public ComposableWrapper(CourseDetail courseDetail, CommentResponse commentResponse, String str, String str2, C_2 state, Modifier modifier, kotlin.jvm.functions.Function3 function3, Function1 function1, Function0 function0, Function1 function12, int i10) {
        this.variant = 1;
        this.items = courseDetail;
        this.details = commentResponse;
        this.primary = str;
        this.secondary = str2;
        this.source = state;
        this.modifier = modifier;
        this.extra = function3;
        this.onClick = function1;
        this.content = function0;
        this.onSelect = function12;
        this.changed = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.variant;
        int i11 = this.changed;
        Function1 function1 = this.onSelect;
        Function1 function13 = this.onClick;
        Object obj3 = this.details;
        Modifier modifier = this.modifier;
        // Each case casts the fields back to the types its own constructor stored. Reading a field
        // under another variant's cast would throw ClassCastException wherever the stored type
        // differs.
        switch (i10) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChangedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i11 | 1);
                Function2 function2 = (Function2) this.content;
                Function1 function14 = (Function1) this.extra;
                NoteUiUtils.LectureNotesByChapter(modifier, (List) this.items, (Map) obj3, function13, function1, (Function1) this.primary, (Function1) this.secondary, (Function1) this.source, function2, function14, composer, iChangedBits);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChangedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i11 | 1);
                Function0 function0 = (Function0) this.content;
                AppHelpers.courseCommentItem((CourseDetail) this.items, (CommentResponse) obj3, (String) this.primary, (String) this.secondary, (C_2) this.source, modifier, (kotlin.jvm.functions.Function3) this.extra, function13, function0, function1, composer2, iChangedBits2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChangedBits3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i11 | 1);
                Function1 function16 = (Function1) this.primary;
                Function1 function17 = (Function1) this.secondary;
                SearchComponentsKt.SearchResults(modifier, (androidx.paging.compose.LazyPagingItems) this.source, (Map) obj3, (String) this.extra, (List) this.items, function13, (Function2) this.content, function1, function16, function17, composer3, iChangedBits3);
                return Unit.INSTANCE;
        }
    }
}
