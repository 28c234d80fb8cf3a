/*
 * Applies a new NoteTimesInfo to the classroom player. The times list becomes the marker list on
 * both the windowed and the fullscreen time bars. The view model's scheduled marker messages are
 * replaced with one new message per messageTimeline entry, and then updateMarkedState is called
 * with the value of player.s1() and the new list. It runs as a two-argument suspend lambda whose
 * create stores the incoming value, and it finishes without suspending.
 */
package app.classroom;

import android.os.Looper;

import app.belvalia.NoteTimesInfo;
import app.player.MarkerCallback;
import com.belvalia.belvalia.ui.classroom.ClassroomFragment;
import com.belvalia.belvalia.util.ui.BelvaliaPlayerTimeBar;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TimeBarMarkersLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object data;
    public final ClassroomFragment fragment;

    public TimeBarMarkersLambda(ClassroomFragment classroomFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = classroomFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        TimeBarMarkersLambda lambda = new TimeBarMarkersLambda(this.fragment, continuation);
        lambda.data = obj;
        return lambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((TimeBarMarkersLambda) create((NoteTimesInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        NoteTimesInfo noteTimes = (NoteTimesInfo) this.data;
        List<Integer> list = noteTimes.times;
        BelvaliaPlayerTimeBar timeBar = this.fragment.getWindowedPlayerView().getTimeBar();
        // Either player view may have no time bar, so each one is checked for null and the other
        // is still updated.
        if (timeBar != null) {
            timeBar.setMarkerList(list);
        }
        BelvaliaPlayerTimeBar timeBar2 = this.fragment.getFullscreenPlayerView().getTimeBar();
        if (timeBar2 != null) {
            timeBar2.setMarkerList(list);
        }
        ClassroomViewModel viewModel = this.fragment.getViewModel();
        // Cancel the previously scheduled marker messages
        for (V5.q0_2 markerMessage : (ArrayList<V5.q0_2>) viewModel.markers) {
            synchronized (markerMessage) {
                X6.b_2.k(markerMessage.k);
                markerMessage.n = true;
                markerMessage.c(false);
            }
        }
        // A fresh list replaces the old one after cancelling, so the messages added below are the
        // only ones the view model keeps.
        viewModel.markers = new ArrayList<>();
        Iterator it = noteTimes.messageTimeline.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            ClassroomViewModel viewModel2 = this.fragment.getViewModel();
            V5.t_2 playerInstance = viewModel2.playerController.player;
            playerInstance.a2();
            // Each message is created from the player with a MarkerCallback bound to viewModel2
            // and is given the entry times 1000 and the main looper before it is added to markers.
            V5.q0_2 markerMessageCreatePlayerMessage = playerInstance.l1(new MarkerCallback(4, viewModel2));
            // The multiplication is done in long, so an entry of 12 gives 12000 and large entries
            // do not overflow int.
            long j = intValue * 1000L;
            X6.b_2.k(!markerMessageCreatePlayerMessage.k);
            markerMessageCreatePlayerMessage.i = j;
            markerMessageCreatePlayerMessage.e(j);
            Looper mainLooper = Looper.getMainLooper();
            X6.b_2.k(!markerMessageCreatePlayerMessage.k);
            markerMessageCreatePlayerMessage.g = mainLooper;
            X6.b_2.k(!markerMessageCreatePlayerMessage.k);
            markerMessageCreatePlayerMessage.j = false;
            markerMessageCreatePlayerMessage.d();
            viewModel2.markers.add(markerMessageCreatePlayerMessage);
        }
        ClassroomFragment classroomFragment = this.fragment;
        // Mask 2 (binary 010) takes the default for the second parameter only, so the list is
        // passed through.
        ClassroomFragment.updateMarkedState$default(classroomFragment, classroomFragment.getViewModel().playerController.player.s1(), false, list, 2);
        return Unit.INSTANCE;
    }
}
