/*
 * Observer over InterestingCoursesState whose behavior depends on which constructor built it:
 * (viewModel, liveData) gives variant 0, and (liveData, viewModel) gives variant 1. Variant 0
 * reacts only to SUCCESS, launching UpdateItemsBlock with the view model's items and then calling
 * liveData.n with courseSource. Variant 1 calls liveData.n for every state except LOADING and, on
 * SUCCESS, also pushes the course's bookmarked flag.
 */
package app.weldelio;

import androidx.lifecycle.A0_2;
import app.core2.NullSafeDefaults;
import app.belvalia.InterestingCoursesState;
import app.belvalia.LoadState;
import course2.CourseDetail;
import course2.CourseSummary;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultObserver implements Function1 {

    // Selects which of the merged observers this instance runs.
    public final int variant;
    public final WeldeLioViewModel viewModel;
    public final androidx.lifecycle.MediatorLiveData liveData;

    public ResultObserver(WeldeLioViewModel weldeLioViewModel, androidx.lifecycle.MediatorLiveData mediatorLiveData) {
        this.variant = 0;
        this.viewModel = weldeLioViewModel;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = variant;
        InterestingCoursesState it = (InterestingCoursesState) obj;
        switch (i) {
            case 0:
                if (it.getStatus() == LoadState.SUCCESS) {
                    WeldeLioViewModel weldeLioViewModel = viewModel;
                    ArrayList items = weldeLioViewModel.items;
                    De.E_2.z(A0_2.n(weldeLioViewModel), null, null, new UpdateItemsBlock(weldeLioViewModel, items, null), 3);
                    liveData.n(weldeLioViewModel.courseSource);
                }
                return Unit.INSTANCE;
            default: {
                if (it.getStatus() != LoadState.LOADING) {
                    // This also runs for SUCCESS, so on SUCCESS liveData.n is called before
                    // liveData.l.
                    liveData.n(viewModel.courseSource);
                }
                if (it.getStatus() == LoadState.SUCCESS) {
                    CourseSummary course = (CourseDetail) it.getData();
                    // When the data is null, NullSafeDefaults.orFalse receives null; otherwise it
                    // receives the boxed result of course.getBookmarked().
                    liveData.l(NullSafeDefaults.orFalse(course != null ? Boolean.valueOf(course.getBookmarked()) : null));
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ResultObserver(androidx.lifecycle.MediatorLiveData mediatorLiveData, WeldeLioViewModel weldeLioViewModel) {
        this.variant = 1;
        this.liveData = mediatorLiveData;
        this.viewModel = weldeLioViewModel;
    }
}
