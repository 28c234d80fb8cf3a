package app.websocket.frame;

import java.nio.ByteBuffer;

public final class CloseFrame extends FrameData implements ControlFrame {

    public int closeCode;
    public String reason;

    public CloseFrame(int opcode) {
        super(opcode);
    }

    /**
     * Shared zero-length instance returned for every close code 1005.
     */
    public static final ByteBuffer NO_CODE_PAYLOAD = ByteBuffer.allocate(0);

    @Override
    public ByteBuffer getPayload() {
        if (closeCode == 1005) { // close code 1005 indicates no code.
            return NO_CODE_PAYLOAD;
        }
        return super.getPayload();
    }

    /**
     * Sets the payload and reads the close code and reason from it.
     *
     * @param buf
     * The close frame payload, or an empty buffer for no close code
     *
     */
    @Override
    public void setPayload(ByteBuffer buf) throws Xb.b_2 {
        payload = buf;
        closeCode = 1005; // Assume no close code present
        // Mark and reset return the position to the start after the code is read.
        payload.mark();
        if (payload.remaining() >= 2) {
            // Read the close code from the first 2 bytes
            ByteBuffer bb = ByteBuffer.allocate(4);
            // The two code bytes fill the low half of an int, so the code reads as unsigned: bytes
            // 03 E8 give 1000, FF FF gives 65535.
            bb.position(2);
            bb.putShort(payload.getShort());
            bb.position(0);
            closeCode = bb.getInt();
            // Only codes 1000 to 4999 pass, except 1004, 1005, 1006 and 1015.
            if (closeCode == 1006 || closeCode == 1015 || closeCode == 1005 || closeCode > 4999 || closeCode < 1000 || closeCode == 1004) {
                throw new Xb.c_2("closecode must not be sent over the wire: " + this.closeCode);
            }
        }
        payload.reset();

        // Under 2 bytes, the code stays 1005 and all remaining bytes become the reason.
        if (closeCode == 1005) {
            reason = ac.b_2.a(this.payload);
        } else {
            ByteBuffer b = this.payload;
            int mark = b.position(); // save the buffer's position
            try {
                b.position(b.position() + 2); // skip the close code
                reason = ac.b_2.a(b);
            } catch (IllegalArgumentException e) {
                throw new Xb.c_2(1002, e);
            } finally {
                b.position(mark); // restore the buffer's position
            }
        }

    }

    public final void setCloseCodeAndReason(int code, String rsn) throws Xb.b_2 {
        if (rsn == null) {
            rsn = "";
        }
        // 1015 is sent as 1005 and its reason is dropped
        String text = code == 1015 ? "" : rsn;
        int sendCode = code == 1015 ? 1005 : code;

        if (sendCode == 1005) { // 1005 carries no payload
            if (text.length() > 0) {
                throw new Xb.b_2(1002, "A close frame must have a closecode if it has a reason");
            }
            return;
        }

        byte[] by = ac.b_2.b(text);
        ByteBuffer buf = ByteBuffer.allocate(4);
        // Copies only the low 16 bits of the big-endian int: 1000 becomes 03 E8.
        buf.putInt(sendCode);
        buf.position(2);
        ByteBuffer pay = ByteBuffer.allocate(2 + by.length);
        pay.put(buf);
        pay.put(by);
        pay.rewind();

        // Re-validates through setPayload, so an invalid code such as 999 or 1006 throws here.
        setPayload(pay);

    }

    @Override
    public String toString() {
        return super.toString() + "code: " + closeCode;
    }
}
