package course2;

/**
 * getId and getAssignmentId are separate accessors. The status is an AssignmentStatus.
 */
public interface Assignment {
    String getId();

    String getCourseId();

    String getAssignmentId();

    String getOwnerId();

    AssignmentStatus getStatus();
}
