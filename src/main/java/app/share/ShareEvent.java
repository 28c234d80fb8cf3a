package app.share;

/**
 * Base of the share events; ShareChannel's instances are its values.
 */
public abstract class ShareEvent {
}
