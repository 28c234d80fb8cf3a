package course2;

import java.util.List;

/**
 * Adds accessors that return raw Lists, so callers must cast the elements.
 */
public interface CourseVideo extends VideoSource {
    boolean hasBackupSource();

    List getVideos();

    List getBackupVideos();

    List getAllVideos();

    List getCurrVideos(final boolean isUsingBackup);

    List getSubtitles();
}
