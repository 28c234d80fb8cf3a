/*
 * Read-only accessors for course figures: counts, rating, video length in seconds, status,
 * proposal due time and a threshold flag.
 */
package app.composables;

import course2.StatusBase;
import java.time.ZonedDateTime;

public interface CourseStats {
    int getLessonCount();

    double getAverageRating();

    int getNumRating();

    ZonedDateTime getProposalDueTime();

    int getPurchasedCount();

    StatusBase getStatus();

    int getTotalVideoLengthInSeconds();

    boolean isReachThreshold();
}
