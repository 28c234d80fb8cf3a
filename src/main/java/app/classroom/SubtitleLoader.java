/*
 * Coroutine body that runs with a list of text tracks. On the first non-null list it reads a saved
 * subtitle from shared preferences and decodes it as a TextTrack with the repository's JSON
 * instance. It then posts a SwitchTask carrying the view model, the list and the decoded track to
 * the main thread.
 */
package app.classroom;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.repository.SearchHistoryStore;
import app.task.SwitchTask;
import com.belvalia.belvalia.data.classroom.TextTrack;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/* Restores the saved subtitle track once, when the track list first arrives. */
public final class SubtitleLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object tracks;
    public final ClassroomViewModel presenter;

    public SubtitleLoader(ClassroomViewModel classroomViewModel, Continuation continuation) {
        super(2, continuation);
        this.presenter = classroomViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubtitleLoader subtitleLoader = new SubtitleLoader(this.presenter, continuation);
        subtitleLoader.tracks = obj;
        return subtitleLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubtitleLoader subtitleLoader = (SubtitleLoader) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        subtitleLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.tracks;
        ClassroomViewModel classroomViewModel = this.presenter;
        // pendingAutoplay is set before anything is read, so later lists skip this block even when
        // decoding fails. A null list leaves the flag unchanged, so a later list is used instead.
        if (!classroomViewModel.pendingAutoplay && list != null) {
            classroomViewModel.pendingAutoplay = true;
            SearchHistoryStore searchHistoryStore = classroomViewModel.sharedPreferenceRepository;
            SharedPreferences preferences = searchHistoryStore.preferences;
            Object textTrackE = null;
            try {
                // When no value is saved, textTrackE stays null and the task is still posted, with
                // a null track.
                String string = preferences.getString("classroom_subtitle", null);
                if (string != null) {
                    nc.F_2 json = searchHistoryStore.json;
                    textTrackE = json.b(TextTrack.class, pc.e_2.a, null).a(string);
                }
            } catch (Throwable th) {
                // When the extracted throwable is non-null it goes to jg.c_2.a.e; the track stays
                // null and the task still posts.
                Throwable thA = Yc.o_2.a(kotlin.ResultKt.createFailure(th));
                if (thA == null) {
                    throw new B4.e_2(0);
                }
                jg.c_2.a.e(thA);
            }
            TextTrack textTrack = (TextTrack) textTrackE;
            // Posting through a Handler on the main looper runs the switch later on the main
            // thread, outside this coroutine.
            new Handler(Looper.getMainLooper()).post(new SwitchTask(classroomViewModel, list, textTrack, 6));
        }
        return Unit.INSTANCE;
    }
}
