package app.player.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import app.video.VideoSettingsOwner;
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView;
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Binds settings options to a player view and exposes the click callbacks.
 */
public interface PlayerViewBinder {
    VideoSettingsOwner getDataSource();

    /* Available callbacks*/
    public Function2 onClickQuality();
    public Function2 onClickSpeed();
    public Function2 onClickSettings();
    public Function2 onClickSubtitles();

    public void bind(BelvaliaPlayerView playerView, PlayerSettingsItem option, VideoSettingsOwner dataSource);

    /**
     * The view's settings button opens the main settings (subtitle, quality, speed); an item chosen
     * there goes to {@link #bind}. With attach the view shows the player now; the player follows owner.
     */
    default void setupPlayerView(BelvaliaPlayerView view, LifecycleOwner owner, boolean attach) {
        VideoSettingsOwner source = getDataSource();
        if (attach) source.getPlayerController().attachView(view);
        source.getPlayerController().observeLifecycle(owner);
        view.getSettingsButton().setOnClickListener(v -> onClickSettings().invoke(Arrays.asList(
                new PlayerSettingsItem.Subtitle(source.getSelectedTextTrack().getValue()),
                new PlayerSettingsItem.Quality(source.getSelectedQuality().getValue()),
                new PlayerSettingsItem.PlaybackSpeed(source.getPlaybackSpeed().getValue())),
                (Function1<PlayerSettingsItem, Unit>) item -> {
                    bind(view, item, source);
                    return Unit.INSTANCE;
                }));
    }

} // PlayerViewBinder
