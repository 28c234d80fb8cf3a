/*
 * Enumerates message types, each paired with a fixed number from 0 to 3 that getNumber reports
 * through NumberedEnum.
 */
package messaging;

import proto.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),

    DATA_MESSAGE(1),

    TOPIC(2),

    DISPLAY_NOTIFICATION(3),
    ;

    @Override
    public final int getNumber() {
        return value;
    }

    public final int value;

    MessageType(int value) {
        this.value = value;
    }
}
