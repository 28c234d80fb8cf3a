package course2;

/**
 * Pairs a CourseVideo with this lecture's permission string and course id.
 */
public interface LectureVideo {
    String getId();

    String getCourseId();

    String getTitle();

    String getPermission();

    CourseVideo getVideo();
}
