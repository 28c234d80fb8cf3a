package messaging;

import proto.NumberedEnum;

public enum TargetPlatform implements NumberedEnum {
    UNKNOWN_OS(0),
    /** The Android platform. */
    ANDROID(1),
    /** The iOS platform. */
    IOS(2),
    /** The Web platform. */
    WEB(3),
    ;

    /**
     * Returns the explicit value rather than ordinal(), so reordering the constants keeps each
     * number.
     */
    @Override
    public final int getNumber() {
        return value;
    }

    public final int value;

    TargetPlatform(int value) {
        this.value = value;
    }
}
