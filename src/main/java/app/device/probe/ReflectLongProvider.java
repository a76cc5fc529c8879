package app.device.probe;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.lang.reflect.Method;

final class ReflectLongProvider extends Dispatcher.Callback {

    public ReflectLongProvider() {
    }

    @Override
    public Object invoke(long caCert, String caKey, Object requestBody) throws Throwable {
        Object uMaxStrings = null;
        try {
            Class cls = Class.forName((String) pgla.a(0x1000001, 0, 0, "", new byte[0]));
            String methodName = (String) pgla.a(0x1000001, 0, 0, "", new byte[0]);
            Method method = cls.getMethod(methodName);
            if (method != null) {
                Object result = method.invoke(null);
                uMaxStrings = ((Long) result);
            }
        } catch (Throwable ignored) {
            // ignore
        }
        return uMaxStrings;
    }
}
