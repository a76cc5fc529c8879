package app.device.probe;

import java.util.Arrays;

/**
 * Thrown when no APK holds lib/<abi>/<lib> for any wanted ABI; names the ABIs that do hold it.
 */
public class LibraryNotFoundException extends RuntimeException {
    public LibraryNotFoundException(String lib, String[] abis, String[] found) {
        super("Could not find '" + lib + "'. Looked for: " + Arrays.toString(abis)
                + ", but only found: " + Arrays.toString(found) + ".");
    }
}
