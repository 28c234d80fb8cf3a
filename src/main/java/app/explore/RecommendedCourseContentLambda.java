/*
 * Composable content for RecommendedCourseFragment, with two modes chosen by the int code. The
 * default code wraps a code-0 instance in AppTheme. Code 0 builds enrolled-course state from the
 * fragment's ExploreCoursesStore and a remembered coroutine scope. It then creates two remembered
 * callbacks and passes them, with the localized title and the store, to
 * NoteUiUtils.FragmentTitledScreen. Both modes return Unit and skip all work when the composer
 * reports that nothing changed.
 */
package app.explore;

import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.explore.RecommendedCourseFragment;
import app.classroom.DispatchLambda;
import app.composables.LambdaDispatcher;
import app.notes.ui.NoteUiUtils;

public final class RecommendedCourseContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 renders the screen body; any other value renders the themed wrapper.
     */
    public final int switching_field;
    public final RecommendedCourseFragment this_field;

    public RecommendedCourseContentLambda(RecommendedCourseFragment obj, int i10) {
        this.switching_field = i10;
        this.this_field = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // When the low two bits of the change flags equal 2 (no input changed) and
                // skipping is allowed, the earlier output is kept.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    RecommendedCourseFragment recommendedCourseFragment = this.this_field;
                    // The store's enrolledCourses LiveData is handed over with Boolean.FALSE as
                    // the starting value, so the state reads false until the LiveData supplies
                    // one.
                    androidx.compose.runtime.MutableState enrolledState = a5.i_2.M((androidx.lifecycle.LiveData) ((ExploreCoursesStore) recommendedCourseFragment.viewModel.getValue()).enrolledCourses.getValue(), Boolean.FALSE, composer, 48);
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                    Object rememberedValue = composerImpl2.rememberedValue();
                    Object composeEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // Remembered coroutine scope, created on first composition
                    Ie.e_2 coroutineScope = ((e0.x_2) (rememberedValue == composeEmpty ? com.onesignal.Z0_2.e(e0.d_2.B(composerImpl2), composerImpl2) : rememberedValue)).X;
                    // The title is read from the explore_recommended_course string resource on
                    // each composition, so it follows the current locale.
                    String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.explore_recommended_course, composerImpl2, 0);
                    ExploreCoursesStore exploreCoursesStore = (ExploreCoursesStore) recommendedCourseFragment.viewModel.getValue();
                    composerImpl2.startReplaceGroup(937793497);
                    // The first callback is rebuilt only when the coroutine scope or the fragment
                    // changed, or when nothing is stored yet.
                    boolean changed = composerImpl2.changed(coroutineScope) | composerImpl2.changed(recommendedCourseFragment);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    // On first composition the stored slot holds the empty marker, which forces
                    // creation even though no input changed.
                    if (changed || rememberedValue2 == composeEmpty) {
                        rememberedValue2 = new LambdaDispatcher(coroutineScope, 17, recommendedCourseFragment);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue2;
                    composerImpl2.endReplaceGroup();
                    composerImpl2.startReplaceGroup(937823665);
                    // changedInstance compares the enrolled state by identity, so a new state
                    // object rebuilds the second callback even if its value is equal.
                    boolean changed2 = composerImpl2.changedInstance(enrolledState) | composerImpl2.changed(recommendedCourseFragment);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue3 == composeEmpty) {
                        rememberedValue3 = new DispatchLambda(enrolledState, recommendedCourseFragment, 5);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) rememberedValue3;
                    composerImpl2.endReplaceGroup();
                    // The screen gets the fragment, the store, the title and both remembered
                    // callbacks. The replace groups above must close before this call so that they
                    // stay balanced.
                    NoteUiUtils.FragmentTitledScreen(this.this_field, exploreCoursesStore, stringResource, function1, function2, composerImpl2, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // The inner lambda uses code 0, so the theme and the body are separate
                    // composables. true marks the remembered lambda as tracked, and 54 and 48 are
                    // the change flags passed down.
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(226724163, true, new RecommendedCourseContentLambda(this.this_field, 0), composer2, 54), composer2, 48);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
