package app.zentenia;

import course2.CourseSummary;

/**
 * ProgressCallback - Interface for course item interactions.
 *
 * This interface defines callbacks for when a course item is selected,
 * when its state changes, and when the view is dismissed.
 */
public interface ProgressCallback {

    /**
     * Called when a course item is selected.
     *
     * @param item the selected CourseSummary object
     */
    void onItemSelected(CourseSummary item);

    /**
     * Called when the state of a course item changes.
     *
     * @param item the CourseSummary whose state changed
     * @param position the position of the item
     * @param isSelected the new flag value
     */
    void onItemChanged(CourseSummary item, int position, boolean isSelected);

    /**
     * Called when the view is dismissed or closed.
     */
    void onDismiss();
}
