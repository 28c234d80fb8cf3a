package course2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Read-only except for setReviewed, which lets callers change the reviewed flag after loading.
 */
public interface CourseSummary {
    Creator getOwner();

    String getId();

    String getCoverImageUrl();

    String getSquareCoverImageUrl();

    String getTitle();

    Date getViewTime();

    boolean isBought();

    double getLectureVideoProgress();

    String getCurrencyCode();

    boolean getBookmarked();

    boolean getHasAnyRating();

    double getAverageRating();

    int getNumRating();

    boolean isReviewed();

    void setReviewed(boolean reviewed);

    boolean isReachThreshold();

    int getThreshold();

    /**
     * Of the shown subclasses of StatusBase, this can be a ProductStatus or an UnknownStatus.
     */
    StatusBase getStatus();

    Date getPaidTime();

    String getUniqueCategory();

    String getUniqueSubcategory();

    Date getDefaultSortTime();

    Date getProposalDueTime();

    int getTotalVideoLengthInSeconds();

    Date getIncubateTime();

    int getPurchasedCount();

    /**
     * Prices are BigDecimal. Compare them with compareTo, because equals also checks scale, so 1.0
     * and 1.00 differ.
     */
    BigDecimal getPrice();

    BigDecimal getLimitedTimePrice();

    BigDecimal getSuggestPrice();

    List getTags();

    Date getEstimatedCourseStartTime();

    long durationBetweenProposalDueTime_5sfh64U(Date date);

    CampaignInfo getCampaign();

    String getExternalClassroomUrl();

    boolean isBriefRatingLevel0();

    boolean isContentRatingLevel0();

    BigDecimal getPreOrderedPrice();
}
