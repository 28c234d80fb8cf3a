/*
 * Drives the classroom screen of a bought course end to end: playback settings, fullscreen, notes,
 * last viewed items, Back, the player service, gestures and downloads. open() logs in, sets the
 * first lecture as last viewed, launches MainActivity from the course link and waits until the
 * classroom has media. The tests act on the Compose content through its semantics tree. tap and
 * click find a clickable node by its text and invoke its click action, texts gathers the text
 * lines, and find locates the view root. The controller and activity fields are set by open() and
 * destroyed after each test. Static show-time fields on the dialogs are zeroed before quick repeat
 * opens.
 */
package com.belvalia.belvalia.ui.classroom;

import static app.classroom.ClassroomViewModelTest.PYTHON;
import static app.classroom.ClassroomViewModelTest.until;
import static com.belvalia.belvalia.ui.classroom.ClassroomFragmentTest.laidOut;
import static com.belvalia.belvalia.ui.classroom.ClassroomFragmentTest.primary;
import static com.belvalia.belvalia.ui.classroom.ClassroomFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.Requirements;
import androidx.navigation.fragment.NavHostFragment;
import app.api.CourseApi2;
import app.classroom.ClassroomViewModel;
import app.classroom.ClassroomViewModelTest;
import app.classroom.PlayerSettingsDialogFragment;
import app.data.TestStub;
import app.db.entity.NoteEntity;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment;
import com.belvalia.belvalia.util.PlayerService;
import com.belvalia.belvalia.util.video.download.CacheDownloadService;
import com.belvalia.belvalia.data.apiresponses.LastViewedModuleItemResponse;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import kotlin.jvm.functions.Function0;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The classroom, lecture playback, notes, downloads and background playback through the classroom screen of a bought course, opened from its link. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomScreenTest {
    /**
     * Set by open() and replaced when a test rebuilds the activity; close() destroys whichever one
     * is current.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @After
    public void close() {
        // Null when a test failed before open() built the activity.
        if (controller != null) controller.destroy();
    }

    private ClassroomFragment open() throws Exception {
        ClassroomViewModelTest.login();
        // The first lecture was viewed last (other tests leave other items), so it opens in the player.
        CourseApi2 api = new TestStub.Pieces().api(CourseApi2.class);
        // Awaited before the activity is built, so the classroom restores this item at launch.
        TestStub.<LastViewedModuleItemResponse>await(c -> api.updateLastViewedModuleItem(PYTHON, Map.of("lastViewedModuleItem", "i1000000000000000000001a"), c));
        controller = Robolectric.buildActivity(MainActivity.class, link()).setup();
        activity = controller.get();
        until(() -> primary(activity) instanceof ClassroomFragment);
        ClassroomFragment fragment = (ClassroomFragment) primary(activity);
        // Tests that touch the player need a loaded lecture, so open() returns only once a media
        // wrapper is set.
        until(() -> fragment.getViewModel().getCurrentMediaWrapper().getValue() != null);
        return fragment;
    }

    private static Intent link() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("belvalia://classroom/" + PYTHON))
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
    }

    @Test
    public void assetsScreenListsALecturesAssetsAndTheOverflowMenuOpensTheCourseIntro() throws Exception {
        ClassroomFragment fragment = open();
        // The row's label includes the asset count; tap retries until that row is composed and
        // clickable.
        tap(fragment, "Assets (1)");
        until(() -> primary(activity) instanceof ClassroomAssetsFragment);
        Fragment assets = primary(activity);
        until(() -> texts(assets.getView()).contains("Install checklist.pdf"));
        assertTrue(texts(assets.getView()).contains("Installing Python"));

        NavHostFragment.findNavController(assets).popBackStack();
        // Waiting for a non-null view as well ensures the classroom's toolbar exists again before
        // its menu is used.
        until(() -> primary(activity) instanceof ClassroomFragment && primary(activity).getView() != null);
        ((ClassroomFragment) primary(activity)).getToolbar().getMenu().performIdentifierAction(R.id.classroom_more, 0);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.string.classroom_menu_course_intro));
        until(() -> primary(activity) instanceof WeldeLioFragment);
        // The intro screen receives the course id and a flag saying it was opened from the
        // classroom.
        assertEquals(PYTHON, primary(activity).requireArguments().getString("courseId"));
        assertTrue(primary(activity).requireArguments().getBoolean("isFromClassroom"));
    }

    @Test
    public void speedChosenInTheSettingsDialogIsKeptAndFullscreenFollowsTheButtonAndOrientation() throws Exception {
        ClassroomFragment fragment = open();
        ClassroomViewModel vm = fragment.getViewModel();
        fragment.getWindowedPlayerView().getSettingsButton().performClick();
        // dialogs() leaves out dialogs being removed, so a size of exactly 1 means one live
        // settings dialog with a view.
        until(() -> dialogs(fragment).size() == 1 && dialogs(fragment).get(0).getView() != null);
        // The dialog's window is see-through: the player shows behind its dimmed backdrop.
        assertEquals(0, ((android.graphics.drawable.ColorDrawable) dialogs(fragment).get(0).getDialog().getWindow().getDecorView().getBackground()).getColor());
        // Its arguments, with the callbacks that capture the screen, can be saved (parcelled) with the screen's state.
        android.os.Parcel saved = android.os.Parcel.obtain();
        // writeToParcel throws if any argument cannot be parcelled; the parcel's contents are not
        // inspected, only written and recycled.
        dialogs(fragment).get(0).requireArguments().writeToParcel(saved, 0);
        saved.recycle();
        // The dialog ignores a request within 500 ms of the last one; a user's second tap comes later.
        PlayerSettingsDialogFragment.lastShowTime = 0L;
        // With prefix true a row such as "Quality  720p" is compared by the part before its double
        // space, here "Quality".
        assertTrue(click(dialogs(fragment).get(0).getView(), "Playback speed"::equals, true));
        until(() -> dialogs(fragment).size() == 1 && dialogs(fragment).get(0).getView() != null && texts(dialogs(fragment).get(0).getView()).contains("1.5 x"));
        assertTrue(click(dialogs(fragment).get(0).getView(), "1.5 x"::equals, false));
        // Speed is stored as the multiplier times 100: "1.5 x" gives 150.
        until(() -> vm.getPlaybackSpeed().getValue() != null && vm.getPlaybackSpeed().getValue().getSpeedMultiBy100() == 150);
        assertEquals(1.5f, vm.getPlayerController().getPlayer().getPlaybackParameters().speed, 0.001f);
        // The chosen speed is also written to shared preferences under classroom_speed, in a
        // string that contains 150.
        assertTrue(fragment.getSharedPreferenceRepository().getPreferences().getString("classroom_speed", "").contains("150"));
        // The quality row and choices show the qualities' names; a choice plays its source.
        PlayerSettingsDialogFragment.lastShowTime = 0L;
        fragment.getWindowedPlayerView().getSettingsButton().performClick();
        until(() -> dialogs(fragment).size() == 1 && dialogs(fragment).get(0).getView() != null && texts(dialogs(fragment).get(0).getView()).contains("Quality  720p"));
        PlayerSettingsDialogFragment.lastShowTime = 0L;
        assertTrue(click(dialogs(fragment).get(0).getView(), "Quality"::equals, true));
        until(() -> dialogs(fragment).size() == 1 && dialogs(fragment).get(0).getView() != null && texts(dialogs(fragment).get(0).getView()).contains("360p"));
        assertTrue(click(dialogs(fragment).get(0).getView(), "360p"::equals, false));
        // A quality choice swaps the current media wrapper's URI for the source whose path ends in
        // 360.mp4.
        until(() -> vm.getCurrentMediaWrapper().getValue().getUri().toString().endsWith("360.mp4"));

        fragment.getWindowedPlayerView().getFullscreenButton().performClick();
        until(() -> Boolean.TRUE.equals(vm.getFullscreen().getValue()));
        // isShown is true only if the view and all its ancestors are visible, so the two layouts
        // show which mode is active.
        assertTrue(fragment.getBinding().layoutClassroomFullscreen.getRoot().isShown());
        assertFalse(fragment.getBinding().layoutClassroomWindowed.getRoot().isShown());
        android.content.res.Configuration portrait = new android.content.res.Configuration(fragment.getResources().getConfiguration());
        portrait.orientation = android.content.res.Configuration.ORIENTATION_PORTRAIT;
        // onConfigurationChanged is called directly with a copy of the current configuration set
        // to portrait, which must leave fullscreen.
        fragment.onConfigurationChanged(portrait);
        until(() -> Boolean.FALSE.equals(vm.getFullscreen().getValue()));
        assertTrue(fragment.getBinding().layoutClassroomWindowed.getRoot().isShown());
    }

    @Test
    public void noteAddedFromTheNotesTabIsEditedSortedSeekedCopiedAndDeleted() throws Exception {
        ClassroomFragment fragment = open();
        ClassroomViewModel vm = fragment.getViewModel();
        // Counting first keeps notes left by earlier tests from affecting the expected sizes.
        int before = vm.getNotes().getValue().size();
        tap(fragment, "Notes");
        tap(fragment, "Add a note");
        until(() -> vm.getNotes().getValue().size() == before + 1);
        // The note with the greatest createdAt is the one just added.
        NoteEntity note = vm.getNotes().getValue().stream().max(java.util.Comparator.comparing(NoteEntity::getCreatedAt)).get();
        // A note row reads its formatted time, two spaces, then its title.
        until(() -> texts(tall(fragment)).contains(classroom.ClassroomTabsKt.formatNoteTime(note.getTime()) + "  " + note.getTitle()));
        // The time bar marks the note's time.
        until(() -> {
            try {
                // DefaultTimeBar keeps its marker times in the private adGroupTimesMs, read here
                // by reflection. Note times are in seconds and marks in milliseconds: a note at 12
                // s gives 12000.
                java.lang.reflect.Field groups = com.google.android.exoplayer2.ui.DefaultTimeBar.class.getDeclaredField("adGroupTimesMs");
                groups.setAccessible(true);
                long[] marks = (long[]) groups.get(fragment.getWindowedPlayerView().getTimeBar());
                return marks != null && java.util.Arrays.stream(marks).anyMatch(t -> t == note.getTime() * 1000L);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // The new note opens in the note dialog, whose text is saved (PATCH) when it closes.
        View editor = editor(fragment);
        // type walks the dialog's semantics tree to the first node with a SetText action and
        // invokes it.
        assertTrue(type(find(editor).getSemanticsOwner().getRootSemanticsNode(), "Remember pip"));
        assertTrue(click(editor, "Close"::equals, false));
        // Polls until the edited text of the same note id has reached the view model's list.
        until(() -> vm.getNotes().getValue().stream().anyMatch(n -> n.getId().equals(note.getId()) && n.getNote().equals("Remember pip")));
        // A new note closed empty is deleted.
        until(() -> fragment.getParentFragmentManager().findFragmentByTag("EditNoteDialogFragment") == null);
        vm.getPlayerController().getPlayer().seekTo(20_000);
        // Zeroed like PlayerSettingsDialogFragment.lastShowTime above, before a quick second open
        // of the note dialog.
        app.classroom.EditNoteDialogFragment.Companion.setLastShownAt(0L);
        tap(fragment, "Add a note");
        // The new note is counted as soon as it is added, before its dialog closes empty and it is
        // removed again.
        until(() -> vm.getNotes().getValue().size() == before + 2);
        assertTrue(click(editor(fragment), "Close"::equals, false));
        until(() -> vm.getNotes().getValue().size() == before + 1);
        // By chapter, the notes come under their chapter; a click on one seeks to it; Copy and Delete.
        tap(fragment, "By chapter");
        // Laid out again in the same composition, which keeps the sort.
        until(() -> texts(laidOut(fragment.getBinding().layoutClassroomWindowed.composeView)).contains("1 Getting started\n" + classroom.ClassroomTabsKt.formatNoteTime(note.getTime())));
        tap(fragment, "Remember pip");
        // Clicking a note seeks the player to its time converted to milliseconds.
        until(() -> vm.getPlayerController().getPlayer().getCurrentPosition() == note.getTime() * 1000L);
        tap(fragment, "Copy");
        // Copy puts the note's text as the first item of the primary clip.
        assertEquals("Remember pip", RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        tap(fragment, "Delete");
        until(() -> vm.getNotes().getValue().size() == before);
    }

    /** The decor of the note dialog once it shows its editor. */
    private static View editor(ClassroomFragment fragment) throws InterruptedException {
        // A one-element array lets the polling lambda store the dialog it found.
        androidx.fragment.app.DialogFragment[] dialog = new androidx.fragment.app.DialogFragment[1];
        // The dialog counts as ready once it is found by tag, has a Dialog, and its decor shows
        // "Close".
        until(() -> (dialog[0] = (androidx.fragment.app.DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("EditNoteDialogFragment")) != null
                && dialog[0].getDialog() != null && texts(dialog[0].getDialog().getWindow().getDecorView()).contains("Close"));
        return dialog[0].getDialog().getWindow().getDecorView();
    }

    /** Types [text] into the first text field under [node]. */
    @SuppressWarnings("unchecked")
    private static boolean type(SemanticsNode node, String text) {
        // The SetText action takes an AnnotatedString and reports success; the search is
        // depth-first and returns false when no node under [node] has the action.
        AccessibilityAction<kotlin.jvm.functions.Function1<androidx.compose.ui.text.AnnotatedString, Boolean>> set =
                node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null);
        if (set != null) return set.getAction().invoke(new androidx.compose.ui.text.AnnotatedString(text, List.of(), List.of()));
        for (SemanticsNode child : node.getChildren()) if (type(child, text)) return true;
        return false;
    }

    @Test
    public void aLectureOrQuizOpenedFromTheListIsKeptAsLastViewedAndTheQuizReopensOnTheNextVisit() throws Exception {
        ClassroomFragment fragment = open();
        // The chain of casts reaches the course API the app's own repository uses, so reads go
        // through the app's client.
        CourseApi2 api = ((app.repository.LearningRepository) ((app.di.AppComponent) ((com.belvalia.belvalia.BelvaliaApp) RuntimeEnvironment.getApplication())
                .generatedComponent()).getCourseRepository().get()).getCourseApi();
        // Each pair is a row label and the item id that tapping it must store as last viewed on
        // the server.
        for (String[] item : new String[][] {{"1-2 Installing Python", "i1000000000000000000001b"}, {"2-3 Types quiz", "i1000000000000000000002c"}}) {
            tap(fragment, item[0]);
            until(() -> {
                try {
                    // Every poll asks the server again until it reports the expected item.
                    return item[1].equals(TestStub.<LastViewedModuleItemResponse>await(c -> api.getLastViewedModuleItem(PYTHON, c)).getLastViewedModuleItem());
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            });
        }
        // With the quiz open the title over the player is the classroom's own label, not the comment screen's "Reply".
        until(() -> fragment.getBinding().layoutClassroomWindowed.tvPreviewTitle.isShown()
                && "For course members".contentEquals(fragment.getBinding().layoutClassroomWindowed.tvPreviewTitle.getText()));
        controller.destroy();
        // Rebuilding from the same link makes a new visit, whose view model must restore the quiz
        // as its quiz id.
        controller = Robolectric.buildActivity(MainActivity.class, link()).setup();
        until(() -> primary(controller.get()) instanceof ClassroomFragment
                && "q1000000000000000000002c".equals(((ClassroomFragment) primary(controller.get())).getViewModel().getQuizId().getValue()));
    }

    @Test
    public void backLeavesFullscreenFirstThenTheClassroom() throws Exception {
        ClassroomFragment fragment = open();
        fragment.getWindowedPlayerView().getFullscreenButton().performClick();
        until(() -> Boolean.TRUE.equals(fragment.getViewModel().getFullscreen().getValue()));
        // The first Back only leaves fullscreen; the classroom stays the primary fragment.
        activity.getOnBackPressedDispatcher().onBackPressed();
        until(() -> Boolean.FALSE.equals(fragment.getViewModel().getFullscreen().getValue()));
        assertTrue(primary(activity) instanceof ClassroomFragment);
        // Opened from its link, the classroom is the activity's only screen: Back closes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The second Back may finish the activity or navigate away, so either outcome is accepted.
        until(() -> activity.isFinishing() || !(primary(activity) instanceof ClassroomFragment));
    }

    @Test
    public void playerServiceRunsInTheForegroundAndPlaybackGoesOnInTheBackground() throws Exception {
        ClassroomFragment fragment = open();
        Intent start = null, next;
        // Drains every recorded service start and keeps the last one aimed at PlayerService.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
            if (PlayerService.class.getName().equals(next.getComponent().getClassName())) start = next;
        // startCommand(0, 1) delivers that intent with no flags and start id 1, which makes the
        // service post its foreground notification.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, start).create().startCommand(0, 1);
        assertEquals("classroom", shadowOf(service.get()).getLastForegroundNotification().getChannelId());
        androidx.media3.exoplayer.ExoPlayer player = fragment.getViewModel().getPlayerController().getPlayer();
        player.play();
        // Pausing and stopping sends the activity to the background; playWhenReady staying true
        // shows playback was not paused with it.
        controller.pause().stop();
        assertTrue(player.getPlayWhenReady());
        service.destroy();
    }

    @Test
    public void doubleTapSeeksBy15SecondsAndTheAutoplayCountdownBarMoves() throws Exception {
        ClassroomFragment fragment = open();
        ClassroomViewModel vm = fragment.getViewModel();
        com.belvalia.belvalia.util.ui.BelvaliaPlayerView view = fragment.getWindowedPlayerView();
        // The stand-in's media are no video: the view's player says it is at 60 s of 600 s.
        view.setPlayer(new androidx.media3.common.ForwardingPlayer(vm.getPlayerController().getPlayer()) {
            @Override public long getCurrentPosition() { return 60_000; }
            @Override public long getDuration() { return 600_000; }
            @Override public int getPlaybackState() { return STATE_READY; }
        });
        // Two taps at 90% of the width, on the right half, each a DOWN and an UP 50 ms apart,
        // followed by 100 ms of main-looper time so both register as a double tap.
        for (int i = 0; i < 2; i++) {
            long t = android.os.SystemClock.uptimeMillis();
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, view.getWidth() * 0.9f, view.getHeight() / 2f, 0));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, view.getWidth() * 0.9f, view.getHeight() / 2f, 0));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // The position is read from the view model's own player, which receives the seek through
        // the forwarding player set on the view.
        assertEquals(15_000, vm.getPlayerController().getPlayer().getCurrentPosition());
        // The countdown that a lecture's end starts moves its progress bar.
        vm.startAutoplayCountdown();
        // The progress bar's private progress field is read by reflection and must rise above 0.
        java.lang.reflect.Field progress = com.belvalia.belvalia.util.ui.BelvaliaCircularProgressBar.class.getDeclaredField("progress");
        progress.setAccessible(true);
        until(() -> {
            try {
                return (float) progress.get(fragment.getBinding().layoutClassroomWindowed.countdownContainer.progressBar) > 0f;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The ring behind the progress is drawn in the countdown's track colour.
        java.lang.reflect.Field track = com.belvalia.belvalia.util.ui.BelvaliaCircularProgressBar.class.getDeclaredField("trackPaint");
        track.setAccessible(true);
        // The colour resource is resolved without a theme and compared with the private
        // trackPaint's colour.
        assertEquals(fragment.getResources().getColor(R.color.countdown_track, null),
                ((android.graphics.Paint) track.get(fragment.getBinding().layoutClassroomWindowed.countdownContainer.progressBar)).getColor());
    }

    @Test
    public void lectureDownloadedFromTheListIsDeletedAfterItsConfirmation() throws Exception {
        ClassroomFragment fragment = open();
        ClassroomViewModel vm = fragment.getViewModel();
        // Requirements(0) sets no conditions, so the download manager does not hold the download
        // back waiting for network or charging.
        vm.getDownloadTracker().getDownloadManager().setRequirements(new Requirements(0));
        // Downloads are keyed by "lecture:" plus the first lecture's id.
        String key = "lecture:" + vm.getLectures().getValue().get(0).getLectureId();
        tap(fragment, "Download");
        // Robolectric's network is cellular: the download asks first (cache.video.via.cellular.network).
        AlertDialog cellular = confirmation(null);
        cellular.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] add = new Intent[1];
        // add[0] keeps the intent once found, so the extra poll that until makes does not drain
        // further intents.
        until(() -> add[0] != null || (add[0] = downloadIntent(DownloadService.ACTION_ADD_DOWNLOAD)) != null);
        // Media3 keeps one download manager per service class in a static map: this test's app gets its own.
        DownloadService.clearDownloadManagerHelpers();
        // Builds the download service from that ADD intent and starts it with start id 1.
        ServiceController<CacheDownloadService> service = Robolectric.buildService(CacheDownloadService.class, add[0]).create().startCommand(0, 1);
        until(() -> vm.getDownloadTracker().downloads().containsKey(key) && vm.getDownloadTracker().downloads().get(key).state == Download.STATE_COMPLETED);
        // The finished download, the visit's first, shows its lecture's title.
        until(() -> "Welcome to Python".equals(ShadowToast.getTextOfLatestToast()));
        tap(fragment, "Delete download");
        // Deleting asks first (cache.video.delete.download); "don't ask again" turns that off.
        AlertDialog delete = confirmation(cellular);
        ((CheckBox) shadowOf(delete).getView()).setChecked(true);
        delete.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> !fragment.getSharedPreferenceRepository().getPreferences().getBoolean("cache.video.delete.download", true));
        Intent[] remove = new Intent[1];
        until(() -> remove[0] != null || (remove[0] = downloadIntent(DownloadService.ACTION_REMOVE_DOWNLOAD)) != null);
        // The same service controller receives the REMOVE intent as start id 2.
        service.withIntent(remove[0]).startCommand(0, 2);
        until(() -> !vm.getDownloadTracker().downloads().containsKey(key));
        service.destroy();
    }

    /** The download confirmation shown next, other than [previous]. */
    private static AlertDialog confirmation(AlertDialog previous) throws InterruptedException {
        // Dialogs are compared by identity, so only a newer dialog ends the wait.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != previous);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The next start of the download service with [action] (others, like the INIT at start, are skipped). */
    private static Intent downloadIntent(String action) {
        Intent next;
        do {
            // Starts that do not match are consumed as the queue is read; the result is null when
            // the queue empties first.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (next != null && !(CacheDownloadService.class.getName().equals(next.getComponent().getClassName())
                && action.equals(next.getAction())));
        return next;
    }

    private static List<PlayerSettingsDialogFragment> dialogs(ClassroomFragment fragment) {
        // Dialogs that are being removed are skipped, so one still dismissing is not counted.
        return fragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayerSettingsDialogFragment && f.isAdded() && !f.isRemoving())
                .map(f -> (PlayerSettingsDialogFragment) f).toList();
    }

    /** Clicks [label] in the classroom content once it shows (until asks its condition once more at the end). */
    private static void tap(ClassroomFragment fragment, String label) throws InterruptedException {
        boolean[] done = new boolean[1];
        // Once a click succeeds done stays true, so the final pass of until does not click a
        // second time.
        until(() -> done[0] || (done[0] = clickIn(fragment, label)));
    }

    /** Clicks the classroom content's first clickable node whose text is [label] (composed afresh). */
    private static boolean clickIn(ClassroomFragment fragment, String label) {
        return click(tall(fragment), label::equals, false);
    }

    /** The classroom content composed afresh, as ClassroomFragmentTest.text does. */
    private static View tall(ClassroomFragment fragment) {
        // text() is called only to recompose and lay out tall; its return is ignored.
        text(fragment);
        return fragment.getBinding().layoutClassroomWindowed.composeView;
    }

    /** Clicks the first clickable node under [view] with a text line that [matches] ([prefix]: a line's start). */
    static boolean click(View view, Predicate<String> matches, boolean prefix) {
        ViewRootForTest root = find(view);
        return root != null && click(root.getSemanticsOwner().getRootSemanticsNode(), matches, prefix);
    }

    @SuppressWarnings("unchecked")
    private static boolean click(SemanticsNode node, Predicate<String> matches, boolean prefix) {
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (onClick != null && text != null && text.stream().map(String::valueOf)
                .anyMatch(line -> matches.test(prefix ? line.split(" {2}")[0].trim() : line))) {
            onClick.getAction().invoke();
            return true;
        }
        // The search is depth-first and stops at the first node it clicks.
        for (SemanticsNode child : node.getChildren()) if (click(child, matches, prefix)) return true;
        return false;
    }

    /**
     * Joins the text lines under the first Compose root in [view] without recomposing; the result
     * is empty when no such root exists.
     */
    static String texts(View view) {
        ViewRootForTest root = find(view);
        StringBuilder out = new StringBuilder();
        if (root != null) collect(root.getSemanticsOwner().getRootSemanticsNode(), out);
        return out.toString();
    }

    private static void collect(SemanticsNode node, StringBuilder out) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) text.forEach(line -> out.append(line).append('\n'));
        node.getChildren().forEach(child -> collect(child, out));
    }

    private static ViewRootForTest find(View view) {
        // Depth-first search through the view's children, returning the first ViewRootForTest
        // found or null when there is none.
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
