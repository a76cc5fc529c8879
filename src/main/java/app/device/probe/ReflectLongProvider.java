/*
 * Loads a class and looks up a public no-argument method on it, with both names taken from pgla.a
 * calls, then invokes the method with no receiver and casts the result to Long. Any failure,
 * including a non-static method or a non-Long result, yields null.
 */
package app.device.probe;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.lang.reflect.Method;

final class ReflectLongProvider extends Dispatcher.Callback {

    public ReflectLongProvider() {
    }

    @Override
    public Object invoke(long handle, String name, Object argument) throws Throwable {
        Object value = null;
        try {
            Class cls = Class.forName((String) pgla.a(0x1000001, 0, 0, "", new byte[0]));
            String methodName = (String) pgla.a(0x1000001, 0, 0, "", new byte[0]);
            Method method = cls.getMethod(methodName);
            if (method != null) {
                value = (Long) method.invoke(null);
            }
        } catch (Throwable ignored) {
            // ignore
        }
        return value;
    }
}
