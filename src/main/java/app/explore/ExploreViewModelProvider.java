/*
 * Builds the values behind an ExploreViewModel, chosen by the int code given at construction. Most
 * codes derive something from the view model's banner list with a numbered
 * ExploreViewModelCallback or ResultMapper. Others return the session state, a user-info stream, a
 * new observer variant or a loader from LoadSectionsContinuation. Codes 7 and 19 nest another
 * provider, so one value is built from another. Each invoke creates new objects and caches
 * nothing.
 */
package app.explore;

import androidx.lifecycle.A0_2;
import androidx.lifecycle.MediatorLiveData;
import app.classroom.LiveDataSetter;
import app.classroom.player.CallbackObserver;
import app.course.CourseSuspendLambda;
import app.ui.compose.ResultMapper;
import app.navigation3.ActionFlow;

public final class ExploreViewModelProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Dispatch code from 0 to 19; any other value falls to the default branch.
     */
    public final int switching_field;
    public final ExploreViewModel this_field;

    public ExploreViewModelProvider(ExploreViewModel obj, int i10) {
        this.switching_field = i10;
        this.this_field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return this.this_field.sessionManager.getSessionState();
            case 1:
                // Each call makes a new MediatorLiveData fed by the view model's source live data.
                // By LiveData rules, the source is only observed while the mediator has active
                // observers.
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                MediatorLiveData sourceLiveData = this.this_field.getSourceLiveData();
                LiveDataSetter liveDataSetter = new LiveDataSetter(mediatorLiveData, 7);
                mediatorLiveData.addSource(sourceLiveData, new CallbackObserver(liveDataSetter, 9));
                return mediatorLiveData;
            case 2:
                return A0_2.w(this.this_field.getBannerList(), new ExploreViewModelCallback(this.this_field, 5));
            case 3:
                return new ExploreViewModelObserver(this.this_field, 2);
            case 4:
                return A0_2.w(this.this_field.getBannerList(), new ExploreViewModelCallback(this.this_field, 7));
            case 5:
                return A0_2.q(new LoadSectionsContinuation(this.this_field, null));
            case 6:
                return this.this_field.userInfoRepository.observeUserInfo();
            case 7:
                // ActionFlow receives the nested provider (code 16) itself, not its result, so the
                // banner mapping is built only when that provider is invoked.
                return new ActionFlow(new ExploreViewModelProvider(this.this_field, 16));
            case 8:
                return A0_2.w(this.this_field.getBannerList(), new ExploreViewModelCallback(this.this_field, 6));
            case 9:
                return A0_2.w(this.this_field.getBannerList(), new ExploreViewModelCallback(this.this_field, 4));
            case 10:
                return J3.K_2.d(Ge.r0_2.y(A0_2.a(this.this_field.getBannerList()), new CourseSuspendLambda(8, null, this.this_field)), A0_2.n(this.this_field));
            case 11:
                return A0_2.w(this.this_field.getBannerList(), new ExploreViewModelCallback(this.this_field, 3));
            case 12:
                return A0_2.r((androidx.lifecycle.LiveData) this.this_field.recommendedCourses.getValue(), new ResultMapper(16));
            case 13:
                return A0_2.w(this.this_field.getBannerList(), new ExploreViewModelCallback(this.this_field, 2));
            case 14:
                // Callback 8 is applied to the banner list first, and callback 9 to that result,
                // so their order matters.
                return A0_2.w(A0_2.w(this.this_field.getBannerList(), new ExploreViewModelCallback(this.this_field, 8)), new ExploreViewModelCallback(this.this_field, 9));
            case 15:
                return new ExploreViewModelObserver(this.this_field, 0);
            case 16:
                return A0_2.r(this.this_field.getBannerList(), new ResultMapper(17));
            case 17:
                return A0_2.w(this.this_field.getBannerList(), new ExploreViewModelCallback(this.this_field, 1));
            case 18:
                return new ExploreViewModelObserver(this.this_field, 3);
            case 19:
                // Same pattern as case 7, but the nested provider is code 14, the two-step banner
                // mapping.
                return new ActionFlow(new ExploreViewModelProvider(this.this_field, 14));
            // Any code not matched above, including values past 19, yields observer variant 1.
            default:
                return new ExploreViewModelObserver(this.this_field, 1);
        }
    }
}
