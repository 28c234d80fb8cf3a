/*
 * Declares a final, empty subclass of CourseSummaryBase that adds no members and cannot be
 * extended.
 */
package course2;

public final class CourseSummaryImpl extends CourseSummaryBase {
}
