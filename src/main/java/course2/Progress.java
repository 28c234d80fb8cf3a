package course2;

/**
 * Progress is a double number of seconds, so fractional playback positions are kept.
 */
public interface Progress {
    String getId();

    String getLectureId();

    String getCourseId();

    String getOwnerId();

    PlaybackConverters getStatus();

    double getProgressInSeconds();
}
