// Stand-in for the anet network library's anet.channel.bytes.ByteArray: a reusable byte buffer
// handed out by the pool a_2 (a_2.a_3.a.a(size)) and given back with recycle().
package anet.channel.bytes;

public final class ByteArray {
    private final byte[] buffer;

    ByteArray(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    /** Gives the buffer back to the pool; the caller must not use it afterwards. */
    public void recycle() {
        a_2.a_3.a.offer(this);
    }
}
