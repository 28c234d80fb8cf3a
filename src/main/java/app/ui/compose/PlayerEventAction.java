/*
 * Zero-argument callback whose kind selects one of eight actions over three untyped slots. The
 * actions are reporting a payment or coupon choice, passing a chapter or lecture with its
 * DownloadState to a two-argument handler, storing a chosen playback speed, video quality or text
 * track in a MutableState before reporting it, or building a ChannelPipeline. The four
 * constructors fill value, callback and state in different orders, and invoke casts them back per
 * kind, so the kind passed in must match the types supplied.
 */
package app.ui.compose;

import android.os.Parcelable;
import app.channel.ChannelPipeline;
import app.channel.ChannelSource;
import app.channel.config.ChannelOptions;
import app.channel.handler.ChannelHandler;
import app.checkout.EmptyState;
import app.classroom.DownloadState;
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo;
import com.belvalia.belvalia.data.classroom.TextTrack;
import com.belvalia.belvalia.data.interfaces.MyVideoQuality;
import course2.Chapter;
import course2.Coupon;
import course2.Lecture;
import course2.Payment;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PlayerEventAction implements Function0 {
    public final int kind;
    public final Object value;
    public final Object callback;
    public final Object state;

    /**
     * Used for kinds 4 to 6: value is the selected item, state is the MutableState it is written
     * to, and callback is the listener told afterwards.
     */
    public PlayerEventAction(Parcelable value, Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Used for kinds 0 and 1: callback receives the payment or coupon held in state, and then
     * value receives an EmptyState.
     */
    public PlayerEventAction(Function1 callback, Object state, Function1 value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
        this.value = value;
    }

    /**
     * Used for kinds 2 and 3, where value is a Chapter or a Lecture passed together with state to
     * the Function2.
     */
    public PlayerEventAction(Function2 callback, Object value, DownloadState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
        this.state = state;
    }

    public PlayerEventAction(ChannelSource cmp, ChannelHandler state, ChannelOptions value) {
        this.kind = 7;
        this.state = cmp;
        this.callback = state;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function1) this.callback).invoke((Payment) this.state);
                EmptyState s1 = EmptyState.PAYMENT_SELECTED;
                ((Function1) this.value).invoke(s1);
                return Unit.INSTANCE;
            case 1:
                Function1 left = (Function1) this.callback;
                Coupon amount = (Coupon) this.state;
                left.invoke(amount);
                Function1 doubleVal = (Function1) this.value;
                // A null coupon is reported as COUPON_REMOVED and any non-null one as
                // COUPON_APPLIED, after the coupon (or null) has already gone to callback.
                if (amount == null) {
                    doubleVal.invoke(EmptyState.COUPON_REMOVED);
                } else {
                    doubleVal.invoke(EmptyState.COUPON_APPLIED);
                }
                return Unit.INSTANCE;
            case 2:
                DownloadState itemId = (DownloadState) this.state;
                ((Function2) this.callback).invoke((Chapter) this.value, itemId);
                return Unit.INSTANCE;
            case 3:
                DownloadState downloadId = (DownloadState) this.state;
                ((Function2) this.callback).invoke((Lecture) this.value, downloadId);
                return Unit.INSTANCE;
            case 4:
                // The state is written before the listener runs, so a listener that reads the
                // state already sees the new value.
                MutableState stateValue = (MutableState) this.state;
                PlaybackSpeedInfo playbackSpeedValue = (PlaybackSpeedInfo) this.value;
                stateValue.setValue(playbackSpeedValue);
                ((Function1) this.callback).invoke(playbackSpeedValue);
                return Unit.INSTANCE;
            case 5:
                MutableState qualityState = (MutableState) this.state;
                MyVideoQuality quality = (MyVideoQuality) this.value;
                qualityState.setValue(quality);
                ((Function1) this.callback).invoke(quality);
                return Unit.INSTANCE;
            case 6:
                MutableState sk = (MutableState) this.state;
                TextTrack id = (TextTrack) this.value;
                sk.setValue(id);
                ((Function1) this.callback).invoke(id);
                return Unit.INSTANCE;
            default:
                // Unlike the other kinds, this branch returns the new ChannelPipeline instead of
                // Unit; it is reached by kind 7, which the ChannelSource constructor sets.
                return new ChannelPipeline((ChannelSource) this.state, (ChannelHandler) this.callback, (ChannelOptions) this.value);
        }
    }
}
