package course2;

import java.util.Date;

/**
 * Holds three separate dates. This interface enforces no ordering among them.
 */
public interface Promotion {
    String getId();

    String getTitle();

    String getCoverImage();

    Date getStartAt();

    Date getEndAt();

    Date getDisplayStartAt();
}
