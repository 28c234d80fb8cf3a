/*
 * ScalarEncoder that writes a bare JSON value: kind 0 passes a String to add(String), and any
 * other kind unboxes a Boolean for add(boolean). The kind must match the type it is registered
 * for, or the cast throws ClassCastException.
 */
package app.json;

import encoders.ScalarEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class ValueEncoder implements ScalarEncoder {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ValueEncoderContext context = (ValueEncoderContext) obj2;
                context.add(str);
                return;
            default:
                ((ValueEncoderContext) obj2).add(((Boolean) obj).booleanValue());
                return;
        }
    }
}
