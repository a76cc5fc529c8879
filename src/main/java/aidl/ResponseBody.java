package aidl;

import android.os.RemoteException;

/**
 * A response body read in chunks, as a Call hands it out.
 */
public class ResponseBody {
    private final byte[] data;
    private int position;

    public ResponseBody(byte[] data) {
        this.data = data;
    }

    /** The whole body's length in bytes. */
    public int length() {
        return data.length;
    }

    /** Copies the next bytes into buffer; returns how many, or -1 at the end. */
    public synchronized int read(byte[] buffer) throws RemoteException {
        if (position >= data.length) {
            return -1;
        }
        int count = Math.min(buffer.length, data.length - position);
        System.arraycopy(data, position, buffer, 0, count);
        position += count;
        return count;
    }
}
