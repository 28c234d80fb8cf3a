package course2;

import java.util.List;

/**
 * getAssets returns a raw List, so the elements need a cast where they are used.
 */
public interface LectureContent {
    String getId();

    String getCourseId();

    List getAssets();
}
