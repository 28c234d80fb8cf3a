/*
 * A frame that exposes its payload as a ByteBuffer, implemented by FrameData.
 */
package app.websocket.frame;

import java.nio.ByteBuffer;

public interface PayloadFrame {
    ByteBuffer getPayload();
}
