/*
 * Abstract ProgressState for courses with assignments. It passes the icon, the title and an
 * optional description resource to the base class.
 */
package app.classroom;

/**
 * Progress states of a course that has assignments (certificate and rating steps).
 */
public abstract class AssignmentStatus extends ProgressState {
    public AssignmentStatus(int iconRes, int titleRes, Integer descriptionRes) {
        super(iconRes, titleRes, descriptionRes);
    }
}
