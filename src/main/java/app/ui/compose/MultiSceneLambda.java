/*
 * Composer callback that re-runs one of five screen composables with eight captured arguments plus
 * the restart change bits. Each of the five constructors fixes kind and maps its parameters onto
 * the shared slots value1 to value4, composer, onAction, onBack and onNext. invoke then casts
 * those slots back to that constructor's types and calls the matching composable. The slot mapping
 * differs per constructor, so any change to one constructor's assignments must be matched in its
 * switch branch, or invoke fails with ClassCastException or passes arguments in the wrong
 * position.
 */
package app.ui.compose;

import app.checkout.PurchaseCallbacks;
import app.checkout.PurchaseStatus;
import app.compose.util2.AppHelpers;
import app.weldelio.WeldeLioCallback;
import app.weldelio.WeldeLioLambda;
import app.weldelio.WeldeLioObserver;
import app.weldelio.WeldeLioSettingsCallback;
import app.belvalia.InterestingCoursesState;
import app.notes.ui.NoteUiUtils;
import app.search.ui.SearchComponentsKt;
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import course2.CourseDetail;
import androidx.compose.runtime.Composer;
import java.util.List;
import keyevent.WeldeLioScreen;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;

public final class MultiSceneLambda implements Function2 {
    public final int kind;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    /**
     * Despite its name, this slot holds the Modifier for kinds 0, 1, 3 and 4 and the CourseDetail
     * for kind 2; the Composer arrives only as the first argument of invoke.
     */
    public final Object composer;
    public final Function1 onAction;
    /**
     * onBack and onNext are typed as kotlin.Function so that they can hold Function1, Function2 or
     * Function3 instances, or the WeldeLio callback types for kind 2.
     */
    public final Function onBack;
    public final Function onNext;
    public final int changedBits;

    /**
     * kind 3 is the paged course list: the Modifier goes into composer, the Function3 item content
     * into onBack and the Function2 into onNext.
     */
    public MultiSceneLambda(String value1, CourseDetail value2, androidx.paging.compose.LazyPagingItems value3, String value4, Modifier composer, Function1 onAction, kotlin.jvm.functions.Function3 onBack, Function2 onNext, int changedBits) {
        this.kind = 3;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.composer = composer;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onNext = onNext;
        this.changedBits = changedBits;
    }

    /**
     * kind 0 is the SentTo form field: here the Function2 goes into onNext and the final Function1
     * into onBack.
     */
    public MultiSceneLambda(Modifier composer, PurchaseCallbacks value1, PurchaseStatus value2, SentToRequest value3, SentToRequest value4, Function1 onAction, Function2 onNext, Function1 onBack, int changedBits) {
        this.kind = 0;
        this.composer = composer;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.onAction = onAction;
        this.onNext = onNext;
        this.onBack = onBack;
        this.changedBits = changedBits;
    }

    /**
     * kind 1 is the lecture note grid: value2, value3 and value4 carry three of the six Function1
     * callbacks rather than data.
     */
    public MultiSceneLambda(Modifier composer, List value1, Function1 onAction, Function1 onBack, Function1 value2, Function1 value3, Function1 value4, Function1 onNext, int changedBits) {
        this.kind = 1;
        this.composer = composer;
        this.value1 = value1;
        this.onAction = onAction;
        this.onBack = onBack;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.onNext = onNext;
        this.changedBits = changedBits;
    }

    /**
     * kind 4 is the home search content: the three InterestingCoursesState values go to value1 to
     * value3, and the third Function1 goes to value4.
     */
    public MultiSceneLambda(Modifier composer, InterestingCoursesState value1, InterestingCoursesState value2, InterestingCoursesState value3, Function1 onAction, Function1 onBack, Function1 value4, Function1 onNext, int changedBits) {
        this.kind = 4;
        this.composer = composer;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.onAction = onAction;
        this.onBack = onBack;
        this.value4 = value4;
        this.onNext = onNext;
        this.changedBits = changedBits;
    }

    /**
     * kind 2 is the WeldeLio content: every parameter shifts one slot, so cmp is stored in
     * composer and the parameter named value1, a MediatorLiveData, is stored in value2.
     */
    public MultiSceneLambda(CourseDetail cmp, List state, androidx.lifecycle.MediatorLiveData value1, WeldeLioCallback value2, WeldeLioLambda value3, WeldeLioObserver onAction, WeldeLioLambda onBack, WeldeLioSettingsCallback onNext, int changedBits) {
        this.kind = 2;
        this.composer = cmp;
        this.value1 = state;
        this.value2 = value1;
        this.value3 = value2;
        this.value4 = value3;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onNext = onNext;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int callId = this.kind;
        Composer value = (Composer) composer;
        ((Integer) flags).getClass();
        // Each branch sets bit 0 of changedBits, the force flag, and passes the result of
        // updateChangedFlags as the final argument; for example, changedBits 0 goes in as 1.
        switch (callId) {
            case 0:
                int hash = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function2 name = (Function2) this.onNext;
                Function1 param = (Function1) this.onBack;
                // The slots go back out in the constructor's parameter order, so onNext, the
                // Function2, comes before onBack.
                SentToFormComponents.renderFieldByType((Modifier) this.composer, (PurchaseCallbacks) this.value1, (PurchaseStatus) this.value2, (SentToRequest) this.value3, (SentToRequest) this.value4, (Function1) this.onAction, name, param, value, hash);
                return Unit.INSTANCE;
            case 1:
                int noteFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function1 input = (Function1) this.value4;
                Function1 key = (Function1) this.onNext;
                // value4 and onNext fill the seventh and eighth callback positions of
                // LectureNoteGrid.
                NoteUiUtils.LectureNoteGrid((Modifier) this.composer, (List) this.value1, (Function1) this.onAction, (Function1) this.onBack, (Function1) this.value2, (Function1) this.value3, input, key, value, noteFlags);
                return Unit.INSTANCE;
            case 2:
                int introFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // onBack and onNext hold the WeldeLioLambda and WeldeLioSettingsCallback, which
                // are the last two callbacks WeldeLioContent takes.
                WeldeLioLambda callback = (WeldeLioLambda) this.onBack;
                WeldeLioSettingsCallback container = (WeldeLioSettingsCallback) this.onNext;
                WeldeLioScreen.WeldeLioContent((CourseDetail) this.composer, (List) this.value1, (androidx.lifecycle.MediatorLiveData) this.value2, (WeldeLioCallback) this.value3, (WeldeLioLambda) this.value4, (WeldeLioObserver) this.onAction, callback, container, value, introFlags);
                return Unit.INSTANCE;
            case 3:
                int version = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                kotlin.jvm.functions.Function3 itemContent = (kotlin.jvm.functions.Function3) this.onBack;
                Function2 config = (Function2) this.onNext;
                // Here the Modifier held in composer is the fifth argument, after the four value
                // slots.
                AppHelpers.PagedCourseList((String) this.value1, (CourseDetail) this.value2, (androidx.paging.compose.LazyPagingItems) this.value3, (String) this.value4, (Modifier) this.composer, (Function1) this.onAction, itemContent, config, value, version);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 takes this branch, and only the InterestingCoursesState
            // constructor (kind 4) produces such a kind.
            default:
                int searchFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function1 iterator = (Function1) this.value4;
                Function1 lastCallback = (Function1) this.onNext;
                SearchComponentsKt.HomeSearchContent((Modifier) this.composer, (InterestingCoursesState) this.value1, (InterestingCoursesState) this.value2, (InterestingCoursesState) this.value3, (Function1) this.onAction, (Function1) this.onBack, iterator, lastCallback, value, searchFlags);
                return Unit.INSTANCE;
        }
    }
}
