package course2;

/**
 * getViewCount is an int, so counts above Integer.MAX_VALUE cannot be represented.
 */
public interface CourseInfo {
    String getId();

    String getTitle();

    String getCoverImage();

    Creator getCreator();

    int getViewCount();

    String getPreviewDescription();
}
