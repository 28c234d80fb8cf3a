/*
 * A WebSocket frame with a fin flag, an opcode and a ByteBuffer payload.
 */
package app.websocket.frame;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FrameData implements PayloadFrame {
    /**
     * A zero-length array shared by every new frame, so an empty payload is wrapped without
     * allocating.
     */
    public static final byte[] EMPTY_PAYLOAD = new byte[0];

    public boolean fin;
    public int opcode;
    public ByteBuffer payload;

    public FrameData() {}

    public FrameData(int opcode) {
        this.opcode = opcode;
        // The no-argument constructor leaves payload null, and toString would then fail.
        payload = ByteBuffer.wrap(EMPTY_PAYLOAD);
    }

    @Override
    public ByteBuffer getPayload() {
        return payload;
    }

    public void setPayload(ByteBuffer payload) throws Xb.b_2 {
        this.payload = payload;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Framedata{ optcode:");
        // The numeric opcode is mapped to a label: 1 is CONTINUOUS, and so on through 6, which is
        // CLOSING. Any other value, such as 0 or 9, prints "null".
        sb.append(opcode == 1 ? "CONTINUOUS" :
                opcode == 2 ? "TEXT" :
                        opcode == 3 ? "BINARY" :
                                opcode == 4 ? "PING" :
                                        opcode == 5 ? "PONG" :
                                                opcode == 6 ? "CLOSING" : "null"
        );
        sb.append(", fin:").append(fin);
        // array() reads the whole backing array regardless of position. A buffer with no
        // accessible array makes array() throw.
        sb.append(", payloadlength:[pos:").append(payload.position()).append(", len:").append(payload.remaining()).append("], payload:").append(Arrays.toString(ac.b_2.b(new String(payload.array()))));
        sb.append("}");
        return sb.toString();
    }
}
