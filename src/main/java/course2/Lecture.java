package course2;

import java.util.List;

/**
 * Video length is whole seconds as an int. getDescriptionContentBlocks and getAssets return raw
 * Lists that need a cast. The preview URL depends on the holder passed in.
 */
public interface Lecture {
    String getId();

    String getTitle();

    String getChapterNumber();

    String getPermission();

    ModuleItemType getType();

    String getLectureId();

    String getAssignmentUrl();

    String getAssignmentInfoUrl();

    String getAssignmentId();

    String getQuizId();

    int getLectureVideoLengthInSeconds();

    boolean isLectureFree();

    LectureContent getContent();

    String getModuleContentId();

    List getDescriptionContentBlocks();

    List getAssets();

    String lecturePreviewImageUrlWithWidth(final ContentHolder holder);
}
