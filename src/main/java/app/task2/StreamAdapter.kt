/*
 * Adapts two different sinks to OutputStream, and kind picks which one the cast target is. With
 * kind 0, bytes go to a StreamChannel's writer as ByteBuffers, StreamException becomes
 * StreamIOException, and close sends an empty buffer with the flag set to true. Other kinds write
 * into a Buffer, and with kind 1, flush does nothing.
 */
package app.task2

import buffer.Buffer
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import transport.StreamException

class StreamAdapter(
        val kind: Int,
        val target: Any?
) :
        OutputStream() {
    @Throws(IOException::class)
    override fun close() {
        when (kind) {
            0 -> {
                // Sends the shared empty buffer; this is the only writeData call that passes true.
                try {
                    (target as StreamChannel).writer.writeData(StreamChannel.emptyBuffer, true)
                } catch (e: StreamException) {
                    throw StreamIOException(e.message)
                }
            }
            else -> {}
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        when (kind) {
            // Kind 1 skips super.flush; every other kind uses the base flush.
            1 -> return
            else -> super.flush()
        }
    }

    @Throws(IOException::class)
    override fun write(i: Int) {
        when (kind) {
            // The single byte goes through the array overload, so all kind-0 data reaches
            // writeData by one path.
            0 -> write(byteArrayOf(i.toByte()), 0, 1)
            else -> (target as Buffer).writeByte(i)
        }
    }

    @Throws(IOException::class)
    override fun write(bArr: ByteArray) {
        when (kind) {
            0 -> write(bArr, 0, bArr.size)
            else -> super.write(bArr)
        }
    }

    @Throws(IOException::class)
    override fun write(bArr: ByteArray, i: Int, i2: Int) {
        when (kind) {
            0 -> {
                // ByteBuffer.wrap gives a view of bArr from offset i over i2 bytes without copying
                // it, so bArr must not change until writeData returns.
                val buffer = ByteBuffer.wrap(bArr, i, i2)
                try {
                    (target as StreamChannel).writer.writeData(buffer, false)
                } catch (e: StreamException) {
                    throw StreamIOException(e.message)
                }
            }
            else -> (target as Buffer).write(bArr, i, i2)
        }
    }

    override fun toString(): String {
        return when (kind) {
            1 -> (target as Buffer).toString() + ".outputStream()"
            else -> super.toString()
        }
    }
}
