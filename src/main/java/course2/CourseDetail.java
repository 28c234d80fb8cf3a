package course2;

import java.util.List;

/**
 * The estimated length is a boxed Integer in minutes. It may be null, and unboxing a null throws.
 */
public interface CourseDetail extends CourseSummary {
    Integer getEstimatedCourseVideoLengthInMinutes();

    CourseVideo getVideo();

    String getWillLearn();

    String getMetaDescription();

    List getDescriptionContentBlocks();

    String getRequiredTools();

    String getTargetGroup();

    String getRecommendedBackground();
}
