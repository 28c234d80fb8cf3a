package app.compose2;

/**
 * Base of the content states that SnackbarSlotContent tells apart by identity (ColorAnimationSpecB).
 */
public abstract class ContentState {
}
