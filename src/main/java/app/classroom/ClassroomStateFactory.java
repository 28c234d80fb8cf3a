/*
 * Returns, on each invoke, the object chosen by mode from a ClassroomViewModel: playback speeds,
 * the repository state, a download listener, derived f0_2 values over the lectures or modules, or
 * a value built from the fullscreen flow. Every mode except 1 builds a new object per call, so a
 * caller that needs one shared instance must keep the first result.
 */
package app.classroom;

import app.classroom.player.CallbackObserver;
import com.belvalia.belvalia.util.video.settings.PlayerSettingsKt;

// Builds one of the view model's lazily created values, chosen by mode.
public final class ClassroomStateFactory implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ClassroomViewModel viewModel;

    public ClassroomStateFactory(ClassroomViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0: {
                return PlayerSettingsKt.createPlaybackSpeeds(this.viewModel);
            }
            case 1: {
                return this.viewModel.repository.state;
            }
            case 2: {
                return new DownloadStatusListener(this.viewModel);
            }
            case 3: {
                // Modes 3 and 4 share one shape: a fresh f0_2 is given, through mediator.m, the
                // A0_2.r result over its source and a CallbackObserver around a LiveDataSetter
                // that holds that same f0_2; only the source and the number passed to
                // LectureMapper and LiveDataSetter differ.
                androidx.lifecycle.f0_2 mediator = new androidx.lifecycle.f0_2();
                ClassroomViewModel viewModel = this.viewModel;
                androidx.lifecycle.f0_2 lectures = androidx.lifecycle.A0_2.r(viewModel.getLectures(), new LectureMapper(viewModel, 3));
                LiveDataSetter setter = new LiveDataSetter(mediator, 3);
                mediator.m(lectures, new CallbackObserver(setter, 6));
                return mediator;
            }
            case 4: {
                androidx.lifecycle.f0_2 mediator = new androidx.lifecycle.f0_2();
                ClassroomViewModel viewModel = this.viewModel;
                androidx.lifecycle.f0_2 modules = androidx.lifecycle.A0_2.r(viewModel.getModules(), new LectureMapper(viewModel, 2));
                LiveDataSetter setter = new LiveDataSetter(mediator, 2);
                mediator.m(modules, new CallbackObserver(setter, 6));
                return mediator;
            }
        }

        // Every mode outside 0 to 4 ends here, for example 5 or -1.
        kotlinx.coroutines.flow.MutableStateFlow fullscreenState = this.viewModel.fullscreenState;
        return androidx.lifecycle.A0_2.b(Ge.r0_2.n(new SwitchingFlow(fullscreenState, 2)), null, 3);
    }
}
