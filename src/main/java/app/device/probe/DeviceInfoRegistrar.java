package app.device.probe;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

public final class DeviceInfoRegistrar {

    public static void register() {
        int cls1001 = 0x10000001;
        Dispatcher.register(cls1001, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                String androidId = AndroidIdReader.getAndroidId(context);
                return androidId;
            }
        });

        int cls1002 = 0x10000002;
        Dispatcher.register(cls1002, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                return "";
            }
        });

        int cls1003 = 0x10000003;
        Dispatcher.register(cls1003, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                return "";
            }
        });

        int cls1004 = 0x10000004;
        Dispatcher.register(cls1004, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                String serial = SerialReader.getSerial(context);
                return serial;
            }
        });

        int cls1005 = 0x10000005;
        Dispatcher.register(cls1005, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                String serialFallback = SerialReader.getSerialFallback(context);
                return serialFallback;
            }
        });

        int cls1006 = 0x10000006;
        Dispatcher.register(cls1006, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                return DeviceIdProvider.getDeviceId();
            }
        });

        int cls1007 = 0x10000007;
        Dispatcher.register(cls1007, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                return ModelReader.getModel(context);
            }
        });

        int cls1008 = 0x10000008;
        Dispatcher.register(cls1008, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                // Three values are read from the connection info by reflection; whatever was
                // read before a failure is still used.
                String secondRaw = null;
                String firstRaw = null;
                String numberRaw = null;
                try {
                    Object wifiManagerObj = context.getSystemService("");
                    Object wifiInfoObj = ((WifiManager) wifiManagerObj).getConnectionInfo();
                    Class cls = wifiInfoObj.getClass();
                    Method firstGetter = cls.getDeclaredMethod(new String(ByteDecoder.decode("")));
                    firstGetter.setAccessible(true);
                    firstRaw = (String) firstGetter.invoke(wifiInfoObj);
                    Method secondGetter = cls.getDeclaredMethod(new String(ByteDecoder.decode("")));
                    secondGetter.setAccessible(true);
                    secondRaw = (String) secondGetter.invoke(wifiInfoObj);
                    Method numberGetter = cls.getDeclaredMethod(new String(ByteDecoder.decode("")));
                    numberGetter.setAccessible(true);
                    int numberInt = ((Integer) numberGetter.invoke(wifiInfoObj)).intValue();
                    numberRaw = Integer.toString(numberInt);
                } catch (Throwable ignored) {
                    // ignore - keep whatever was read before the failure
                }
                String secondSanitized = StringSanitizer.sanitize(secondRaw);
                String firstSanitized = StringSanitizer.sanitize(firstRaw);
                String numberSanitized = StringSanitizer.sanitize(numberRaw);
                StringBuilder sb = new StringBuilder();
                if (firstSanitized != null && firstSanitized.length() > 0) {
                    sb.append(firstSanitized.trim());
                }
                sb.append("");
                if (secondSanitized != null && secondSanitized.length() > 0) {
                    sb.append(secondSanitized.trim());
                } else {
                    sb.append("");
                }
                sb.append("");
                if (numberSanitized != null && numberSanitized.length() > 0) {
                    sb.append(numberSanitized.trim());
                } else {
                    sb.append("");
                }
                sb.append("");
                return sb.toString().trim();
            }
        });

        int cls1009 = 0x10000009;
        Dispatcher.register(cls1009, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                return ManufacturerReader.getManufacturer(context);
            }
        });

        int cls100a = 0x1000000A;
        Dispatcher.register(cls100a, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                return null;
            }
        });

        int cls100b = 0x1000000B;
        Dispatcher.register(cls100b, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                NetworkInfoReader.read(context);
                return null;
            }
        });

        int cls100c = 0x1000000C;
        Dispatcher.register(cls100c, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                NetworkInfoReader reader = NetworkInfoReader.read(context);
                String name = reader.getName();
                return name;
            }
        });

        int cls100d = 0x1000000D;
        Dispatcher.register(cls100d, new Dispatcher.Callback() {
            @Override
            public Object invoke(long caCert, String caKey, Object arguments) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                return ManufacturerReader.getManufacturerFallback(context);
            }
        });
    }
}
