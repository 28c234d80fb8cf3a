package course2;

/**
 * getName and getUsername are separate accessors with no relation enforced here.
 */
public interface Creator {
    String getId();

    String getName();

    String getUsername();

    String getProfileImageUrl();

    String getMetaDescription();
}
