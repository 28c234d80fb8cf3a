/*
 * Exercises ClassroomViewModel end to end. A test user logs in through AuthApi, MainActivity is
 * launched, and the view model is fetched with CoursePageScreens.viewModel and loaded with a
 * course. The tests then check ownership, media with its backup source and kept settings, progress
 * and metrics uploaded by LearningMetricsWorker, autoplay, and the certificate flow. Every wait
 * goes through until, which runs the main looper in 100 ms steps, and the activities a test opens
 * are kept in the static opened list and destroyed after it. The helpers are public static so
 * other classroom tests can reuse the same login and opening steps.
 */
package app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import app.api.AuthApi;
import app.auth.TokenStore;
import app.data.TestStub;
import app.di.AppComponent;
import app.metrics.sync.MetricsInterceptor;
import app.repository.LearningRepository;
import com.belvalia.belvalia.BelvaliaApp;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.data.apirequest.LearningMetricsBody;
import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason;
import com.belvalia.belvalia.data.apirequest.LearningMetricsType;
import com.belvalia.belvalia.data.apiresponses.CourseResponse;
import com.belvalia.belvalia.data.apiresponses.auth.LoginResponse;
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo;
import com.belvalia.belvalia.data.classroom.TextTrack;
import com.belvalia.belvalia.data.interfaces.MyVideoQuality;
import com.belvalia.belvalia.ui.weldelio.CoursePageScreens;
import com.belvalia.belvalia.util.LearningMetricsWorker;
import course2.PlaybackConverters;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.ArrayList;
import org.junit.After;
import retrofit2.HttpException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The classroom's rules through its view model as MainActivity's Hilt factory builds it (SwitchingProvider 7),
 * against the stand-in server; the screen's jobs are in ClassroomFragmentTest and ClassroomScreenTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomViewModelTest {
    /**
     * Course ids must match the server's data exactly; they are kept as strings and never parsed.
     */
    public static final String PYTHON = "d00000000000000000000001", SKETCH = "d00000000000000000000003";
    static final String WELCOME = "e1000000000000000000001a";

    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    static AppComponent component() {
        return (AppComponent) ((BelvaliaApp) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    static LearningRepository repository() {
        return (LearningRepository) component().getCourseRepository().get();
    }

    /** Alice, who bought PYTHON (not SKETCH), logs in. */
    public static void login() throws Exception {
        // Logs in with a separate TestStub API instance, then saves the token into the app's own
        // session manager so the app's client sends it from then on.
        AuthApi auth = new TestStub.Pieces().api(AuthApi.class);
        LoginResponse login = TestStub.await(c -> auth.login(Map.of("username", "alice", "password", "alice1234"), c));
        ((TokenStore) component().getSessionManager().get()).saveToken(login.getToken());
    }

    /** The view model of MainActivity, with the course loaded. */
    public static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Destroying the activities clears their view models, which stops their players and progress. */
    @After
    public void closeActivities() {
        // Destroying every controller after each test keeps players from earlier tests from
        // outliving them.
        opened.forEach(ActivityController::destroy);
        opened.clear();
    }

    public static ClassroomViewModel open(String courseId) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        // setup() drives the activity through create, start and resume before the view model is
        // fetched.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        opened.add(controller);
        ClassroomViewModel vm = CoursePageScreens.viewModel(controller.get(), ClassroomViewModel.class, new Bundle());
        // The course id is set before loadClassroom, and the method returns only once the course
        // state exists and is no longer loading.
        vm.getCourseId().setValue(courseId);
        vm.loadClassroom(courseId);
        until(() -> vm.getCourseState().getValue() != null && !vm.getCourseState().getValue().isLoading());
        return vm;
    }

    /** PYTHON open with its first lecture playing, whatever was viewed last. */
    public static ClassroomViewModel openWelcome() throws Exception {
        ClassroomViewModel vm = open(PYTHON);
        // Waits for the course's own lecture choice to settle first, so the selection of WELCOME
        // comes after it and is not overwritten.
        until(() -> vm.getCurrentModuleContentId().getValue() != null);
        vm.selectLecture(WELCOME);
        until(() -> vm.getCurrentMediaWrapper().getValue() != null);
        return vm;
    }

    /** WorkManager for this test's application (its instance outlives a test's application otherwise). */
    static WorkManager workManager() throws ReflectiveOperationException {
        // Relies on WorkManagerImpl's private field sDefaultInstance; clearing it makes
        // getInstance build a new instance bound to the current test application, and a renamed
        // field fails here with NoSuchFieldException.
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        return WorkManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper (100 ms of its clock a step) until done. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, which is 30 s of looper clock and at least 6 s of real time from the
        // 20 ms sleeps; the assertion re-checks the condition, so success in the last round still
        // passes.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Whether the database holds a progress of the lecture (read off the main thread, as Room wants). */
    static boolean progressOf(LearningRepository repository, String lectureId) {
        // A one-element array lets the lambda hand back its result, and join() makes that write
        // visible here before it is read.
        boolean[] found = new boolean[1];
        Thread t = new Thread(() -> found[0] = repository.getVideoPlaybackProgresses(PYTHON).stream().anyMatch(p -> lectureId.equals(p.getLectureId())));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return found[0];
    }

    static List<LearningMetricsBody> storedMetrics(LearningRepository repository) {
        try {
            // TestStub.await runs the suspending read to completion and returns its list.
            return TestStub.await(c -> repository.getLearningMetrics(false, c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void notBoughtCourseGetsNoChapters() throws Exception {
        login();
        // A course that is not owned must load with no chapters and no current lecture.
        ClassroomViewModel vm = open(SKETCH);
        assertFalse(vm.isCourseOwned());
        assertTrue(vm.getChapters().getValue().isEmpty());
        assertEquals(null, vm.getCurrentLectureId().getValue());
    }

    @Test
    public void lectureMediaRestoresPositionSwitchesToBackupOnceAndKeepsSpeed() throws Exception {
        login();
        // Stores 42.0 seconds of progress before opening, which must become a player position of
        // 42000 ms.
        TestStub.await(c -> repository().updateVideoPlaybackProgress(WELCOME, PlaybackConverters.Played, 42.0, c));
        ClassroomViewModel vm = openWelcome();
        MediaItem item = vm.getCurrentMediaWrapper().getValue().toMediaItem();
        // The media item's cache key is "lecture:" plus the lecture id, and it carries two
        // subtitle tracks, the first in WebVTT.
        assertEquals("lecture:" + WELCOME, item.localConfiguration.customCacheKey);
        assertEquals(2, item.localConfiguration.subtitleConfigurations.size());
        assertEquals("text/vtt", item.localConfiguration.subtitleConfigurations.get(0).mimeType);
        ExoPlayer player = vm.getPlayerController().getPlayer();
        until(() -> player.getCurrentPosition() == 42000L);
        // The stand-in's video bytes are no video: the player fails and the backup source plays, once.
        until(vm::isUsingBackupSource);
        assertTrue(vm.getCurrentMediaWrapper().getValue().getUri().toString().endsWith("/backup_720.mp4"));
        until(() -> player.getPlayerError() != null);
        // After the backup source has failed as well, switchToBackupSource returns false: the
        // switch happens only once.
        assertFalse(vm.switchToBackupSource(player.getPlayerError().errorCode));

        // A PlaybackSpeedInfo of 150 must give a player speed of 1.5.
        vm.savePlaybackSpeed(new PlaybackSpeedInfo(150));
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
        // Playback starts at 720p, matching the backup_720 file chosen above.
        assertEquals(720, vm.getSelectedQuality().getValue().getHeight());
        MyVideoQuality sd = vm.getQualities().getValue().stream().filter(q -> q.getHeight() == 360).findFirst().get();
        vm.saveVideoQuality(sd);
        vm.saveSubtitleTrack(new TextTrack(0, 0, 0, "English", "en", true));
        // The next visit plays at the kept speed, in the kept quality, with the kept subtitles.
        ClassroomViewModel next = openWelcome();
        assertEquals(1.5f, next.getPlayerController().getPlayer().getPlaybackParameters().speed, 0f);
        assertEquals(360, next.getSelectedQuality().getValue().getHeight());
        assertTrue(next.getPlayerController().getPlayer().getTrackSelectionParameters().preferredTextLanguages.contains("en"));
        // Its backup source, after the same failure, plays in the kept quality too.
        until(next::isUsingBackupSource);
        assertTrue(next.getCurrentMediaWrapper().getValue().getUri().toString().endsWith("/backup_360.mp4"));
    }

    @Test
    public void progressIsSentAndMetricsAreStoredThenUploadedByTheWorker() throws Exception {
        login();
        LearningRepository repository = repository();
        ClassroomViewModel vm = openWelcome();
        // While the lecture plays, a progress row for WELCOME must appear in the database, and the
        // view model must collect progress metrics.
        until(() -> progressOf(repository, WELCOME));
        until(() -> !vm.getProgressMetrics().isEmpty());
        vm.reportMetrics(LearningMetricsType.PROGRESS, LearningMetricsEndReason.PAUSED);
        until(() -> storedMetrics(repository).stream().anyMatch(m -> m.getSessionEndReason() == LearningMetricsEndReason.PAUSED));
        // reportMetrics stores an entry with the PAUSED reason, while the view model's first
        // in-memory entry keeps UNKNOWN.
        assertEquals(LearningMetricsEndReason.UNKNOWN, vm.getProgressMetrics().get(0).getSessionEndReason());

        // An empty data string with resend set to true makes the worker upload the stored metrics;
        // the wait is for the store to empty.
        workManager().enqueue(new OneTimeWorkRequest.Builder(LearningMetricsWorker.class)
                .setInputData(new Data.Builder().putString("METRICS_WORKER_DATA", "").putBoolean("METRICS_NEED_RESEND", true).build()).build());
        until(() -> storedMetrics(repository).isEmpty());

        // Metrics of a course not bought are refused by the server (400): they are kept for the resend.
        String bodies = "[{\"type\":\"PROGRESS\",\"sessionId\":\"s1\",\"courseId\":\"" + SKETCH + "\",\"lectureId\":\"e3000000000000000000001a\",\"sessionEndReason\":\"QUIT\"}]";
        // shouldSync is cleared first, so the assertion below can only pass if the worker sets it
        // after the server refuses the upload.
        MetricsInterceptor.Companion.setShouldSync(false);
        // This reuses the WorkManager instance that workManager() built for this application.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(new OneTimeWorkRequest.Builder(LearningMetricsWorker.class)
                .setInputData(new Data.Builder().putString("METRICS_WORKER_DATA", bodies).putBoolean("METRICS_NEED_RESEND", false).build()).build());
        until(() -> storedMetrics(repository).stream().anyMatch(m -> "s1".equals(m.getSessionId())));
        assertTrue(MetricsInterceptor.Companion.getShouldSync());
        // The next successful call of the app's client resends them (and the server refuses them again).
        MetricsInterceptor.Companion.setLastSyncMillis(0L);
        // The course itself is not checked; the call only gives the app's client a successful
        // request.
        CourseResponse course = TestStub.await(c -> repository.getCourseApi().getCourse(PYTHON, c));
        assertFalse(MetricsInterceptor.Companion.getShouldSync());
        until(() -> MetricsInterceptor.Companion.getShouldSync());
    }

    @Test
    public void autoplayOpensTheNextLectureWhenTheCountdownRunsOutUnlessReset() throws Exception {
        login();
        ClassroomViewModel vm = openWelcome();
        vm.startAutoplayCountdown();
        assertEquals(true, vm.isAutoplayCountdownRunning().getValue());
        // Resetting the session timer stops the countdown: six seconds of looper time later the
        // lecture must be unchanged.
        vm.resetSessionTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(WELCOME, vm.getCurrentLectureId().getValue());
        vm.startAutoplayCountdown();
        until(() -> "e1000000000000000000001b".equals(vm.getCurrentLectureId().getValue()));
        // Once the countdown runs out, the next lecture is opened and the countdown progress
        // stands at 1.
        assertEquals(1f, vm.getAutoplayCountdownProgress().getValue(), 0f);
    }

    @Test
    public void progressCardLeadsToTheCertificateOnceTheCourseIsCompleted() throws Exception {
        login();
        ClassroomViewModel vm = open("d00000000000000000000002");
        until(() -> InClassroomProgressState.inClassroomProgress.equals(vm.getProgressState().getValue()));
        try {
            // Before completion, the certificate request fails with HTTP 400, which Retrofit
            // raises as HttpException.
            TestStub.await(vm::certificateUrl);
            throw new AssertionError("a certificate before the course is completed");
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
        // Marks both lectures of this course as Finished, at position 0.0.
        for (String lecture : List.of("e2000000000000000000001a", "e2000000000000000000001b")) {
            TestStub.await(c -> repository().updateVideoPlaybackProgress(lecture, PlaybackConverters.Finished, 0.0, c));
        }
        // After refreshing, the state is NotAcquired, and fetching the certificate URL moves it on
        // to NotRated.
        TestStub.await(vm::refreshProgressState);
        assertEquals(NotAcquired.ENTRY, vm.getProgressState().getValue());
        String url = TestStub.await(vm::certificateUrl);
        assertTrue(url.startsWith("https://courses.example/certificates/"));
        assertEquals(NotRated.ENTRY, vm.getProgressState().getValue());
    }
}
