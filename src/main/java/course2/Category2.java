package course2;

/**
 * Two separate strings: a title and a unique name.
 */
public interface Category2 {
    String getTitle();

    String getUniqueName();
}
