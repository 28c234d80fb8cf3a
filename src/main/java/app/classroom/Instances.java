/*
 * Two distinct Mode objects kept in static fields as shared constants.
 */
package app.classroom;

public final class Instances extends Mode {
    public static final Instances INSTANCE = new Instances();
    public static final Instances SECOND_INSTANCE = new Instances();
}
