package course2;

import com.belvalia.belvalia.data.interfaces.MyVideoQuality;

/**
 * getSize is a long, while getHeight and getWidth are ints.
 */
public interface VideoQuality {
    String getLink();

    String getType();

    String getQuality();

    String getLabel();

    long getSize();

    int getHeight();

    int getWidth();

    MyVideoQuality getMyQuality();

    SourceType getSourceType();
}
