package app.device.probe;

import android.content.Context;

import java.io.File;

/**
 * Holds the Extractor contract: how a native library is got out of the APK onto disk.
 */
public final class NativeLoader {
    private NativeLoader() {
    }

    /** Copies lib/<abi>/<libName>, for the first of the ABIs the APK has, into dest. */
    public interface Extractor {
        void extract(Context context, String[] abis, String libName, File dest, ExtractionLogger logger);
    }
}
