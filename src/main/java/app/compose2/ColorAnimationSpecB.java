/*
 * Three distinct but otherwise identical singletons of a ContentState subtype, told apart only by
 * object identity.
 */
package app.compose2;

public final class ColorAnimationSpecB extends ContentState {
    public static final ColorAnimationSpecB ITEM_A = new ColorAnimationSpecB();
    public static final ColorAnimationSpecB ITEM_B = new ColorAnimationSpecB();
    public static final ColorAnimationSpecB ITEM_C = new ColorAnimationSpecB();
}
