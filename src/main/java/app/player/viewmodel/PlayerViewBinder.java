package app.player.viewmodel;

import com.belvalia.belvalia.util.ui.BelvaliaPlayerView;
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem;
import functions.BiCallback;

/**
 * Binds settings options to a player view and exposes the click callbacks.
 */
public interface PlayerViewBinder {
    PlayerDataSource getDataSource();

    /* Available callbacks*/
    public BiCallback onClickQuality();
    public BiCallback onClickSpeed();
    public BiCallback onClickSettings();
    public BiCallback onClickSubtitles();

    public void bind(BelvaliaPlayerView playerView, PlayerSettingsItem option, PlayerDataSource dataSource);

} // PlayerViewBinder
