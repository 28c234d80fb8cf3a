/*
 * Gives the player controller and, for options, quality, track, speed, subtitles, captions and
 * choices, holder objects from the lifecycle package that the player settings code reads.
 */
package app.player.viewmodel;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.g0_2;
import app.classroom.player.PlayerController;

public interface PlayerDataSource {
    PlayerController getPlaybackState();

    f0_2 getOptionsLiveData();

    g0_2 getQualityLiveData();

    g0_2 getTrackLiveData();

    a0_2 getSpeedLiveData();

    a0_2 getSubtitles();

    a0_2 getCaptionLiveData();

    a0_2 getChoicesLiveData();
}
