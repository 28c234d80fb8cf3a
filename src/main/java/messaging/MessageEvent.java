/*
 * Enumerates message events with stable numbers from 0 to 2, which getNumber returns from the
 * value each constant's constructor stores.
 */
package messaging;

import proto.NumberedEnum;

public enum MessageEvent implements NumberedEnum {
    UNKNOWN_EVENT(0),
    /** A message being delivered to the device. */
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2),
    ;

    @Override
    public final int getNumber() {
        return value;
    }

    public final int value;

    MessageEvent(int value) {
        this.value = value;
    }
}
