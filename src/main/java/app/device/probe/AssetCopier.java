package app.device.probe;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetCopier {
    public static final String assetName = (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[0]);

    public static int copyAsset(Context context) {
        int result = 3;
        int failureCode = 255;
        ByteArrayOutputStream byteArrayOutputStream = null;
        InputStream inputStream = null;
        copy: {
            String path;
            try {
                path = com.byazt.dm.DirUtils.getBaseDir(context).getAbsolutePath() + (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[0]) + assetName;
                File file = new File(path);
                if (file.exists()) {
                    failureCode = 2;
                    file.delete();
                }
                inputStream = context.getResources().getAssets().open(assetName);
            }
            catch (Throwable throwable) {
                break copy;
            }
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer, 0, 4096)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                }
                if (byteArrayOutputStream.size() > 0) {
                    result = new File(path).exists() ? 0 : failureCode;
                }
            }
            catch (Throwable throwable) {
                break copy;
            }
            try {
                inputStream.close();
            }
            catch (Throwable throwable) {
            }
            try {
                byteArrayOutputStream.close();
            }
            catch (Throwable throwable) {
            }
            return result;
        }
        try {
            com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[0]);
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (Throwable throwable) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                }
                catch (Throwable throwable) {
                }
            }
        }
        return failureCode;
    }
}
