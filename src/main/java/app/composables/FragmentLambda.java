/*
 * Replays one of eight composable calls, each taking six stored values plus a changed mask. Seven
 * constructors each fix the kind, except one that takes it from the caller, and spread their
 * values over the shared untyped fields. invoke reads the kind, casts the fields back and passes
 * the mask with its low bit set. Field names do not describe contents: modifier holds a UserInfo,
 * CourseDetail or SearchViewModel in some kinds. A new kind must keep the constructor's slot
 * choices and the casts in invoke in step.
 */
package app.composables;

import app.weldelio.WeldeLioCallback;
import app.weldelio.WeldeLioObserver;
import app.weldelio.WeldeLioSettingsCallback;
import app.db.entity.UserInfo;
import app.belvalia.InterestingCoursesState;
import app.profile.ProfileHeaderState;
import app.search.ui.SearchComponentsKt;
import app.search.ui.SearchViewModel;
import app.ui.screens.ScreenKt;
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyAutocomplete;
import com.belvalia.belvalia.ui.purchase.PurchaseFragment;
import com.belvalia.belvalia.ui.review.WritingReviewFragment;
import course2.CourseDetail;
import coursecontent.CourseContentKt;
import java.util.List;
import keyevent.WeldeLioSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FragmentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda invokes.
    public final int a;
    /**
     * Holds the fragment receiver in kinds 3 and 4, a Function0 in kinds 2 and 7, the props or
     * state in kinds 0, 5 and 6, and the List in kind 1.
     */
    public final Object nested;
    /**
     * A String in kinds 0, 1, 3, 4, 5 and 6, a ProfileHeaderState in kind 2 and a Function3 in
     * kind 7.
     */
    public final Object text;
    public final Object second;
    public final Object extra;
    /**
     * A Modifier in kinds 0, 3, 4, 5 and 6, but a CourseDetail in kind 1, a UserInfo in kind 2 and
     * a SearchViewModel in kind 7.
     */
    public final Object modifier;
    /**
     * Passed on without a cast in every kind except 1.
     */
    public final Function1 content;
    /**
     * Changed mask of the original call; invoke ORs it with 1 before updateChangedFlags.
     */
    public final int flags;

    /**
     * Kind 3: the fragment goes in nested and the three strings in text, second and extra, the
     * order invoke reads them back.
     */
    public FragmentLambda(PurchaseFragment purchaseFragment, String str, String str2, String str3, androidx.compose.ui.Modifier modifier, Function1 function1, int i) {
        this.a = 3;
        this.nested = purchaseFragment;
        this.text = str;
        this.second = str2;
        this.extra = str3;
        this.modifier = modifier;
        this.content = function1;
        this.flags = i;
    }

    /**
     * Kind 2: UserInfo goes in modifier and the state in text. The three Function0 values go in
     * second, nested and extra, in that order.
     */
    public FragmentLambda(UserInfo userInfo, ProfileHeaderState profileHeaderState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i) {
        this.a = 2;
        this.modifier = userInfo;
        this.text = profileHeaderState;
        this.second = function0;
        this.nested = function02;
        this.extra = function03;
        this.content = function1;
        this.flags = i;
    }

    /**
     * Kind 4: same slots as kind 3, with the fragment in nested and the strings in text, second
     * and extra.
     */
    public FragmentLambda(WritingReviewFragment writingReviewFragment, androidx.compose.ui.Modifier modifier, String str, String str2, String str3, Function1 function1, int i) {
        this.a = 4;
        this.nested = writingReviewFragment;
        this.modifier = modifier;
        this.text = str;
        this.second = str2;
        this.extra = str3;
        this.content = function1;
        this.flags = i;
    }

    /**
     * Kind 7, which invoke handles in its default branch. The Function3 is stored in text and
     * passed third.
     */
    public FragmentLambda(SearchViewModel searchViewModel, Function0 function0, Function3 function3, Function0 function02, Function0 function03, Function1 function1, int i) {
        this.a = 7;
        this.modifier = searchViewModel;
        this.second = function0;
        this.text = function3;
        this.nested = function02;
        this.extra = function03;
        this.content = function1;
        this.flags = i;
    }

    /**
     * Kind 0: the two Function1 values are split, with the first going into content and the second
     * into extra.
     */
    public FragmentLambda(androidx.compose.ui.Modifier modifier, String str, HybridDisplayProps hybridDisplayProps, Function0 function0, Function1 function12, Function1 function13, int i) {
        this.a = 0;
        this.modifier = modifier;
        this.text = str;
        this.nested = hybridDisplayProps;
        this.second = function0;
        this.content = function12;
        this.extra = function13;
        this.flags = i;
    }

    /**
     * Takes the kind from the caller. Its slots fit kinds 5 and 6, whose branches read nested as
     * InterestingCoursesState or MyAutocomplete and the trailing Function0 from second.
     */
    public FragmentLambda(androidx.compose.ui.Modifier modifier, String str, Object obj, Function1 function1, Function1 function12, Function0 function0, int i, int kind) {
        this.a = kind;
        this.modifier = modifier;
        this.text = str;
        this.nested = obj;
        this.content = function1;
        this.extra = function12;
        this.second = function0;
        this.flags = i;
    }

    /**
     * Sets a to 1. The WeldeLioObserver is stored in content, which case 1 casts back.
     */
    public FragmentLambda(CourseDetail courseDetail, List list, String str, WeldeLioCallback weldeLioCallback, WeldeLioObserver weldeLioObserver, WeldeLioSettingsCallback weldeLioSettingsCallback, int i) {
        this.a = 1;
        this.modifier = courseDetail;
        this.nested = list;
        this.text = str;
        this.second = weldeLioCallback;
        this.content = weldeLioObserver;
        this.extra = weldeLioSettingsCallback;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0–4 and 7 come from their own constructors, and 5 and 6 come through the
        // constructor that takes a kind. Any value of 7 or more reaches the SearchScreen branch.
        int i = this.a;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The composer cast and the Integer check on obj2 run before the switch, so they apply to
        // every kind; the int's value is never used.
        switch (i) {
            case 0:
                CourseContentKt.nodeMainCard_((androidx.compose.ui.Modifier) this.modifier, (String) this.text, (HybridDisplayProps) this.nested, (Function0) this.second, this.content, (Function1) this.extra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                WeldeLioSection.show((CourseDetail) this.modifier, (List) this.nested, (String) this.text, (WeldeLioCallback) this.second, (WeldeLioObserver) this.content, (WeldeLioSettingsCallback) this.extra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ScreenKt.userProfileHeader((UserInfo) this.modifier, (ProfileHeaderState) this.text, (Function0) this.second, (Function0) this.nested, (Function0) this.extra, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                PurchaseFragment purchaseFragment = (PurchaseFragment) this.nested;
                String str = (String) this.text;
                String str2 = (String) this.second;
                String str3 = (String) this.extra;
                // The fragment methods take the adjusted mask and composer first and the modifier
                // last, unlike the static helpers in the other branches.
                purchaseFragment.showPriceCard(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, str, str2, str3, this.content, (androidx.compose.ui.Modifier) this.modifier);
                return Unit.INSTANCE;
            case 4:
                WritingReviewFragment writingReviewFragment = (WritingReviewFragment) this.nested;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                String str4 = (String) this.text;
                String str5 = (String) this.second;
                String str6 = (String) this.extra;
                // Same argument order as kind 3, with the modifier field cast and passed last.
                writingReviewFragment.InputField(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, str4, str5, str6, this.content, modifier);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 and 6 differ only in the call made and the type read from nested.
                SearchComponentsKt.MyAutocompleteSection((androidx.compose.ui.Modifier) this.modifier, (String) this.text, (InterestingCoursesState) this.nested, this.content, (Function1) this.extra, (Function0) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                SearchComponentsKt.AutocompleteResults((androidx.compose.ui.Modifier) this.modifier, (String) this.text, (MyAutocomplete) this.nested, this.content, (Function1) this.extra, (Function0) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Handles kind 7 and any other value not matched above.
            default:
                SearchComponentsKt.SearchScreen((SearchViewModel) this.modifier, (Function0) this.second, (Function3) this.text, (Function0) this.nested, (Function0) this.extra, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
