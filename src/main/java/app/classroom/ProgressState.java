/*
 * Holds the resource ids that a progress card reads. Each subclass passes its icon, title and
 * description through the constructor, and the public final fields never change after that.
 */
package app.classroom;

/**
 * Base of the course progress and certificate states: the icon, title and optional description
 * resources the progress card shows.
 */
public abstract class ProgressState {
    public final int iconRes;
    public final int titleRes;
    public final Integer descriptionRes;

    public ProgressState(int iconRes, int titleRes, Integer descriptionRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }
}
