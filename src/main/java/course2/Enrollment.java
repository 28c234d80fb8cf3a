package course2;

/**
 * getReason is a plain String, and no fixed set of values is enforced here.
 */
public interface Enrollment {
    CourseDetail getCourse();

    String getReason();
}
