/*
 * Declares two shared CourseOption instances that hold no state of their own and differ only by
 * identity.
 */
package course2;

public final class CourseOption extends EmailAuthViewModel {

    public static final CourseOption OPTION_A = new CourseOption();
    public static final CourseOption OPTION_B = new CourseOption();
}
