package course2;

import java.util.List;

/**
 * getModuleItems and getSectionList return raw Lists, so callers must cast the elements.
 */
public interface Chapter {
    String getId();

    String getTitle();

    String getChapterNumber();

    List getModuleItems();

    List getSectionList();
}
