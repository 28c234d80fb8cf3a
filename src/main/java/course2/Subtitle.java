package course2;

/**
 * Both accessors return plain Strings, and no format is enforced here.
 */
public interface Subtitle {
    String getLanguage();

    String getLink();
}
