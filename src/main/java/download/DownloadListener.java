package download;

import java.io.File;

/**
 * Hears how an APK download goes.
 */
public interface DownloadListener {
    void start();

    void onProgress(int progress, int total);

    void onSuccess(File file);

    void onError(Exception e);

    void cancel();
}
