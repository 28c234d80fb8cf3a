/*
 * Callback that, on each received value, rebuilds the player settings list through
 * buildSettingsItems, putting that value in the slot chosen by kind and leaving the data source to
 * fill the rest, then hands the list to liveData.
 */
package app.player.viewmodel;

import androidx.lifecycle.f0_2;
import base.VoidValue;
import collect.EmptyItems;
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo;
import com.belvalia.belvalia.data.classroom.TextTrack;
import com.belvalia.belvalia.data.interfaces.MyVideoQuality;
import com.belvalia.belvalia.util.video.settings.PlayerSettingsKt;
import functions.Callback;
import java.util.List;

/**
 * Rebuilds the settings items and posts them to the live data when an observed value changes.
 * The kind selects what the received value is:
 * 0. option list
 * 1. video quality
 * 2. text track
 * 3. playback speed
 *
 * @see PlayerSettingsKt#buildSettingsItems
 * */
public final class VideoSettingsCallback implements Callback {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 takes the default branch, which treats
     * the received value as a playback speed.
     */
    public final int kind;
    public final f0_2 liveData;
    public final PlayerDataSource dataSource;

    public VideoSettingsCallback(f0_2 liveData, PlayerDataSource dataSource, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value is cast to the type that kind expects, so a value of another type throws
        // ClassCastException and nothing reaches liveData.
        switch (this.kind) {
            case 0:
                {
                    List list = (List) obj;
                    // A null list becomes EmptyItems.INSTANCE. The last argument 28 is binary
                    // 11100; counting dataSource as bit 0, its set bits sit on the three null
                    // arguments, as the set bits of 26, 22 and 14 do in the cases below.
                    List items = PlayerSettingsKt.buildSettingsItems(this.dataSource, (List) (list == null ? EmptyItems.INSTANCE : list), (MyVideoQuality) null, (TextTrack) null, (PlaybackSpeedInfo) null, 28);
                    this.liveData.l(items);
                    return VoidValue.INSTANCE;
                }
            case 1:
                {
                    List items = PlayerSettingsKt.buildSettingsItems(this.dataSource, (List) null, (MyVideoQuality) obj, (TextTrack) null, (PlaybackSpeedInfo) null, 26);
                    this.liveData.l(items);
                    return VoidValue.INSTANCE;
                }
            case 2:
                {
                    List items = PlayerSettingsKt.buildSettingsItems(this.dataSource, (List) null, (MyVideoQuality) null, (TextTrack) obj, (PlaybackSpeedInfo) null, 22);
                    this.liveData.l(items);
                    return VoidValue.INSTANCE;
                }
            default:
                {
                    List items = PlayerSettingsKt.buildSettingsItems(this.dataSource, (List) null, (MyVideoQuality) null, (TextTrack) null, (PlaybackSpeedInfo) obj, 14);
                    this.liveData.l(items);
                    return VoidValue.INSTANCE;
                }
        }
    }
} // VideoSettingsCallback
