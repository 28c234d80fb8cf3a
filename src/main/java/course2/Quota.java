package course2;

/**
 * Returns a boxed Integer. Unboxing a null value throws NullPointerException.
 */
public interface Quota {
    Integer getQuota();
}
