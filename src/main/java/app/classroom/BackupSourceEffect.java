/*
 * Reacts to a playback failure by flipping the backup source state at most once. create stores the
 * failure in value, and invoke runs create and then invokeSuspend directly and always returns
 * Unit. invokeSuspend reads the view model's canSwitchSource, currentLectureVideo, hasResumed and
 * backupSourceState before writing to backupSourceFlow.
 */
package app.classroom;

import app.delegates.PlaybackFailure;
import app.navigation3.FailureCodes;
import course2.CourseVideo;
import course2.LectureVideo;
import java.util.List;

public final class BackupSourceEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final ClassroomViewModel viewModel;

    public BackupSourceEffect(ClassroomViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BackupSourceEffect effect = new BackupSourceEffect(viewModel, continuation);
        effect.value = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BackupSourceEffect effect = (BackupSourceEffect) create((PlaybackFailure) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        PlaybackFailure event = (PlaybackFailure) value;

        List allowedTypes = FailureCodes.codes;
        int type = event.code;

        // The failure code must appear in FailureCodes.codes and canSwitchSource must hold true. A
        // null canSwitchSource value throws NullPointerException on unboxing.
        boolean listed = allowedTypes.contains(new Integer(type));
        boolean enabled = (Boolean) viewModel.canSwitchSource.getValue();
        boolean shouldResume = listed && enabled;

        ClassroomViewModel vm = viewModel;

        if (shouldResume) {
            LectureVideo lecture = (LectureVideo) vm.currentLectureVideo.getValue();
            boolean hasBackup = false;
            if (lecture != null) {
                CourseVideo video = lecture.getVideo();
                if (video != null && video.hasBackupSource()) {
                    hasBackup = true;
                }
            }

            // Toggle the source only once, and only if a backup exists
            if (!vm.hasResumed && hasBackup) {
                vm.hasResumed = true;
                // The new value is the negation of backupSourceState, passed to backupSourceFlow's
                // p. For example, a false state with hasResumed false and a backup present sets
                // hasResumed and passes true; a second failure then changes nothing while
                // hasResumed stays true.
                Boolean newState = !(Boolean) vm.backupSourceState.getValue();
                kotlinx.coroutines.flow.MutableStateFlow flow = vm.backupSourceFlow;
                flow.getClass();
                flow.p(null, newState);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
