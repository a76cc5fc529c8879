/*
 * Reads one string from the first row of a content-provider query made through the stored Context;
 * the URI and the column name both come from pgla.a calls. A failure inside the try leaves the
 * result null, but an exception thrown by query itself propagates to the caller.
 */
package app.device.probe;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.volcengine.mobsecBiz.matrix.pgla;

public final class ContentQueryHelper {

    public final Context context;

    public ContentQueryHelper(Context context) {
        this.context = context;
    }

    public String queryValue() {
        String uriStr = (String) pgla.a(0x1000001, 0, 0, "", new byte[0]);
        Uri uri = Uri.parse(uriStr);
        String result = null;
        // query may return null, so both the row check and the finally block test for it; the
        // cursor is closed on every path that reaches the try.
        Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToNext()) {
                String columnName = (String) pgla.a(0x1000001, 0, 0, "", new byte[0]);
                int idx = cursor.getColumnIndex(columnName);
                result = cursor.getString(idx);
            }
        } catch (Throwable e) {
            pgla.a(0x1000001, 0, 0, "", new byte[0]);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                    // ignore
                }
            }
        }
        return result;
    }
}
