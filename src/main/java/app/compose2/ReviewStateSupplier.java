/*
 * Supplies review-related state read from a CourseViewModel, one instance per mode. Each invoke
 * reads the view model again, so mode 2 builds a new MutableLiveData on every call.
 */
package app.compose2;

import androidx.lifecycle.A0_2;
import androidx.lifecycle.MutableLiveData;

import app.comment.ModelMapper;

import app.core2.LoginResultEvent;
import app.core2.NullSafeDefaults;

import kotlin.jvm.functions.Function0;

/**
 * Mode 0 returns the session manager's value. Mode 1 returns the goToWritingPage flag, mode 2 a
 * new MutableLiveData, and any other mode user info passed through A0_2.r.
 */
public final class ReviewStateSupplier implements Function0 {
    public final int mode;
    public final CourseViewModel viewModel;

    public ReviewStateSupplier(CourseViewModel courseViewModel, int mode) {
        this.mode = mode;
        this.viewModel = courseViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.viewModel.sessionManager.get();
            case 1:
                CourseViewModel courseViewModel = this.viewModel;
                // The saved-state value is cast to Boolean before orFalse sees it, so a stored
                // value of another type throws ClassCastException.
                return NullSafeDefaults.orFalse((Boolean) courseViewModel.savedState.b("goToWritingPage"));
            case 2:
                MutableLiveData liveData = new MutableLiveData();
                CourseViewModel courseViewModel2 = this.viewModel;
                // isEnrolled is read and unboxed once at call time, so a null value throws
                // NullPointerException here, and later changes are not reflected in the event
                // built below.
                boolean enrolled = ((Boolean) courseViewModel2.isEnrolled.getValue()).booleanValue();
                liveData.l(new LoginResultEvent(Boolean.valueOf(enrolled)));
                return liveData;
            default:
                return A0_2.r(this.viewModel.userInfoRepository.observeUserInfo(), new ModelMapper(19));
        }
    }
}
