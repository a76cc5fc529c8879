package app.device.probe;

import android.util.Base64;

/**
 * Turns a Base64 text into its bytes.
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
