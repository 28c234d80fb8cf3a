/*
 * Reacts to download state changes on behalf of a ClassroomViewModel, reading and writing only
 * that view model's state. Each callback takes the lecture id and title from the download request.
 * It handles state code 4 (a backup retry or a DownloadFailed event) and code 3 (a
 * DownloadCompleted event). It then rebuilds the module and lecture status maps through
 * LectureStatusMapper and, while the download helper reports active downloads, keeps a progressJob
 * running.
 */
package app.classroom;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.belvalia.belvalia.data.apiresponses.video.DownloadExtra;

import java.util.LinkedHashMap;
import java.util.List;

import app.download.DownloadStateListener;
import course2.CourseVideo;
import course2.Lecture;
import course2.LectureVideo;
import event.Event;

public final class DownloadStatusListener implements DownloadStateListener {

    public final ClassroomViewModel owner;

    public DownloadStatusListener(ClassroomViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onDownloadStateChanged(Download state, Exception exception) {

        String lectureId;
        DownloadRequest request;
        // A null download or null request leaves lectureId null, and the events below are built
        // with that null.
        if (state != null && (request = state.request) != null) {
            lectureId = request.id;
        } else {
            lectureId = null;
        }

        String lectureTitle;
        DownloadRequest titleRequest;
        DownloadExtra extra;
        if (state != null
                && (titleRequest = state.request) != null
                && (extra = DownloadExtra.Companion.getDownloadExtra(titleRequest)) != null) {
            lectureTitle = extra.getTitle();
        } else {
            lectureTitle = null;
        }

        Integer stateCode = state != null ? state.state : null;

        ClassroomViewModel viewModel = this.owner;

        // For code 4, onDownloadEnded runs before either branch, whether or not a retry follows.
        if (stateCode != null && stateCode.intValue() == 4) {

            LectureVideo lectureVideo =
                    (LectureVideo) viewModel.lectureVideoLiveData.getValue();

            boolean hasBackup = false;

            if (lectureVideo != null) {

                CourseVideo courseVideo = lectureVideo.getVideo();

                if (courseVideo != null && courseVideo.hasBackupSource()) {
                    hasBackup = true;
                }
            }

            // usingBackupSource and currentLecture are read before onDownloadEnded is called, so
            // the retry decision uses the values held when the failure arrived.
            boolean alreadyRetried = viewModel.usingBackupSource;

            Lecture lecture = viewModel.currentLecture;

            viewModel.onDownloadEnded();

            // Retries once with the backup source before reporting the failure.
            if (hasBackup && !alreadyRetried && lecture != null) {

                De.E_2.z(
                        androidx.lifecycle.A0_2.n(viewModel),
                        null,
                        null,
                        new SwitchingFlowCoroutine(viewModel, lecture, null),
                        3);
            } else {

                // Built when there is no backup source, a retry was already made, or there is no
                // current lecture. The exception is passed on as received, possibly null.
                DownloadFailed event =
                        new DownloadFailed(
                                lectureId,
                                lectureTitle,
                                exception);

                viewModel.eventLiveData.l(new Event(event));
            }
        }

        else if (stateCode != null && stateCode.intValue() == 3) {

            viewModel.onDownloadEnded();

            DownloadCompleted event =
                    new DownloadCompleted(
                            lectureId,
                            lectureTitle);

            viewModel.eventLiveData.l(new Event(event));
        }

        // The status maps are refreshed on every callback, whatever the state code. A null module
        // or lecture list passes null on rather than an empty map.
        androidx.lifecycle.a0_2 moduleStates =
                (androidx.lifecycle.f0_2) viewModel.moduleStatusesLiveData.getValue();

        List modules = (List) viewModel.getModules().d();

        LinkedHashMap mappedModules;

        if (modules != null) {

            List items = ClassroomViewModel.ITEMS;

            mappedModules = LectureStatusMapper.mapModuleStatuses(modules, viewModel.getDownloadHelper());
        } else {
            mappedModules = null;
        }

        moduleStates.l(mappedModules);

        androidx.lifecycle.a0_2 lectureStates =
                (androidx.lifecycle.f0_2) viewModel.lectureStatusesLiveData.getValue();

        List lectures = (List) viewModel.getLectures().d();

        LinkedHashMap mappedLectures;

        if (lectures != null) {

            List items = ClassroomViewModel.ITEMS;

            mappedLectures = LectureStatusMapper.mapLectureStatuses(lectures, viewModel.getDownloadHelper());
        } else {
            mappedLectures = null;
        }

        lectureStates.l(mappedLectures);

        if (viewModel.getDownloadHelper().hasActiveDownloads()) {

            De.t0_2 job = viewModel.progressJob;

            // A new job is requested only when progressJob is null or its a() returns false, so
            // repeated callbacks do not request a second one. The returned job replaces the field.
            if (job == null || !job.a()) {

                viewModel.progressJob = De.E_2.z(
                        androidx.lifecycle.A0_2.n(viewModel),
                        null,
                        null,
                        new PollProgressContinuation(viewModel, null),
                        3);
            }
        }
    }
}
