package course2;

/**
 * Length is whole seconds as an int. The preview URL depends on the holder passed in.
 */
public interface VideoSource {

    String getId();

    String getVideoThumbnailId();

    int getVideoLengthInSeconds();

    String previewImageUrlWithWidth(final ContentHolder size);
}
