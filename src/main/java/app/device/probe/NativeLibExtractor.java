/*
 * Finds a native library inside the app's base APK and split APKs and extracts it to a given file.
 * findLibrary searches the APKs in order for lib/<abi>/<name>, trying the ABIs in the order given,
 * and returns the zip still open in a LibLocation. extract copies that entry with up to five
 * attempts and always closes the zip. When the library is missing, listLibNames collects the ABI
 * folders that do contain it, for the error message.
 */
package app.device.probe;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibExtractor implements NativeLoader.Extractor {
    /**
     * Returns the first match, checking the base APK first, then the splits, then each ABI in
     * array order, or null when no APK has the entry. The caller owns the returned open ZipFile.
     */
    public static LibLocation findLibrary(Context context, String[] abis, String libraryName, ExtractionLogger extractionLogger) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        String[] apkPaths;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            apkPaths = new String[splitSourceDirs.length + 1];
            apkPaths[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.length);
        } else {
            apkPaths = new String[]{applicationInfo.sourceDir};
        }
        for (String apkPath : apkPaths) {
            ZipFile zipFile = null;
            // An APK that cannot be opened in five attempts is skipped.
            for (int attempt = 0; attempt < 5; ++attempt) {
                try {
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                }
                catch (IOException iOException) {
                }
            }
            if (zipFile == null) continue;
            for (int attempt = 0; attempt < 5; ++attempt) {
                for (String abi : abis) {
                    // File.separatorChar is '/' on Android, which matches zip entry names.
                    String entryName = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                    extractionLogger.getClass();
                    String.format(Locale.US, "Looking for %s in APK %s...", entryName, apkPath);
                    ZipEntry zipEntry = zipFile.getEntry(entryName);
                    if (zipEntry == null) continue;
                    return new LibLocation(zipFile, zipEntry);
                }
            }
            // When nothing matched, the zip is closed before the next APK is tried.
            try {
            	zipFile.close();
            }
            catch (IOException iOException) {}
        }
        return null;
    }

    public static String[] listLibNames(Context context, String libraryName) {
        // Group 1 captures the folder name directly under lib. For example,
        // lib/arm64-v8a/libfoo.so yields arm64-v8a. [^/]* keeps nested folders from matching.
        Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^" + File.separatorChar + "]*)" + File.separatorChar + libraryName);
        // The set drops a folder name that repeats across APKs.
        HashSet<String> hashSet = new HashSet<>();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] apkPaths;
        if (applicationInfo.splitSourceDirs == null || applicationInfo.splitSourceDirs.length == 0) {
            apkPaths = new String[]{applicationInfo.sourceDir};
        } else {
            apkPaths = new String[applicationInfo.splitSourceDirs.length + 1];
            apkPaths[0] = applicationInfo.sourceDir;
            System.arraycopy(applicationInfo.splitSourceDirs, 0, apkPaths, 1, applicationInfo.splitSourceDirs.length);
        }
        ZipFile zipFile = null;
        for (String apkPath : apkPaths) {
            try {
                zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            }
            catch (IOException iOException) {
                // APKs that fail to open are skipped without any retry.
                continue;
            }
            Enumeration<? extends ZipEntry> iterator = zipFile.entries();
            while (iterator.hasMoreElements()) {
                Matcher matcher = pattern.matcher(iterator.nextElement().getName());
                if (!matcher.matches()) continue;
                hashSet.add(matcher.group(1));
            }
            try {
                zipFile.close();
            }
            catch (IOException iOException) {
            }
        }
        return hashSet.toArray(new String[hashSet.size()]);
    }

    /**
     * Ignores a null argument and swallows any IOException from close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (IOException iOException) {
            }
        }
    }

    @Override
    public final void extract(Context context, String[] abis, String libraryName, File file, ExtractionLogger extractionLogger) {
        LibLocation location = null;
        try {
            location = NativeLibExtractor.findLibrary(context, abis, libraryName, extractionLogger);
            if (location == null) {
                String[] foundAbis;
                try {
                    foundAbis = NativeLibExtractor.listLibNames(context, libraryName);
                }
                catch (Exception exception) {
                    // If listing fails, its exception text is reported in place of the ABI list.
                    foundAbis = new String[]{exception.toString()};
                }
                throw new LibraryNotFoundException(libraryName, abis, foundAbis);
            }
            for (int attempt = 0; attempt < 5; ++attempt) {
                extractionLogger.getClass();
                String.format(Locale.US, "Found %s! Extracting...", libraryName);
                try {
                    // A missing file that cannot be created costs one attempt.
                    if (!file.exists() && !file.createNewFile()) {
                        continue;
                    }
                }
                catch (IOException iOException) {
                    continue;
                }
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    // Each attempt opens a new entry stream and a truncating output stream, so a
                    // retry starts over from the first byte.
                    inputStream = location.zipFile.getInputStream(location.entry);
                    outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[4096];
                    long written = 0L;
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                        written += read;
                    }
                    outputStream.flush();
                    // Syncing before the size check makes file.length() reflect the bytes actually
                    // written to disk.
                    outputStream.getFD().sync();
                    // retry when the written size does not match the file on disk
                    if (written != file.length()) {
                        continue;
                    }
                }
                catch (IOException iOException) {
                    continue;
                }
                finally {
                    NativeLibExtractor.closeQuietly(inputStream);
                    NativeLibExtractor.closeQuietly(outputStream);
                }
                file.setReadable(true, false);
                // The file is made readable and executable by all users, while write permission is
                // set for the owner only.
                file.setExecutable(true, false);
                file.setWritable(true);
                return;
            }
            extractionLogger.getClass();
            throw new IllegalStateException(String.format(Locale.US, "Could not extract %s to %s", libraryName, file));
        }
        finally {
            // The zip from findLibrary is closed here on success and on every throw.
            if (location != null) {
                try {
                    if (location.zipFile != null) {
                        location.zipFile.close();
                    }
                }
                catch (IOException iOException) {
                }
            }
        }
    }

    /**
     * Pairs an open ZipFile with the entry found in it. Whoever holds it must close zipFile.
     */
    public static final class LibLocation {
        public ZipFile zipFile;
        public ZipEntry entry;

        public LibLocation(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.entry = zipEntry;
        }
    }

}
