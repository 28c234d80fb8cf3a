/*
 * Three ShareEvent singletons, each created once in the static initializer, with no state of their
 * own, so they differ only by identity.
 */
package app.share;

public final class ShareChannel extends ShareEvent {
    public static final ShareChannel facebook;
    public static final ShareChannel generic;
    public static final ShareChannel instagram;

    static {
        ShareChannel channel = new ShareChannel();
        instagram = channel;
        ShareChannel channel2 = new ShareChannel();
        facebook = channel2;
        ShareChannel channel3 = new ShareChannel();
        generic = channel3;
    }
}
