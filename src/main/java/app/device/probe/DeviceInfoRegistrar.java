/*
 * Binds thirteen numeric keys to Dispatcher callbacks, and each callback returns one device
 * attribute or null when it is invoked. Every callback is an anonymous class created inside
 * register, so nothing is bound until register runs. Callbacks that need a Context fetch it from
 * the ContextHolder singleton at call time instead of capturing it at registration, so a Context
 * set after register still reaches them. None of the callbacks reads its handle, name or argument
 * parameter.
 */
package app.device.probe;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

public final class DeviceInfoRegistrar {

    public static void register() {
        Dispatcher.register(0x10000001, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                return AndroidIdReader.getAndroidId(context);
            }
        });

        Dispatcher.register(0x10000002, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                return "";
            }
        });

        Dispatcher.register(0x10000003, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                return "";
            }
        });

        Dispatcher.register(0x10000004, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                return SerialReader.getSerial(context);
            }
        });

        Dispatcher.register(0x10000005, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                return SerialReader.getSerialFallback(context);
            }
        });

        Dispatcher.register(0x10000006, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                return DeviceIdProvider.getDeviceId();
            }
        });

        Dispatcher.register(0x10000007, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                return ModelReader.getModel(context);
            }
        });

        Dispatcher.register(0x10000008, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                // The three reads happen in a fixed order (first, second, then number) inside one
                // try, and a failure at any step keeps the values already read; for example, a
                // failing second lookup leaves firstRaw set while secondRaw and numberRaw stay
                // null.
                Context context = ContextHolder.getInstance().getContext();
                // Three values are read from the connection info by reflection; whatever was
                // read before a failure is still used.
                String secondRaw = null;
                String firstRaw = null;
                String numberRaw = null;
                try {
                    // The service is cast straight to WifiManager; if the lookup returns null,
                    // getConnectionInfo throws NullPointerException, the catch absorbs it, and all
                    // three values stay null.
                    Object wifiManagerObj = context.getSystemService("");
                    Object wifiInfoObj = ((WifiManager) wifiManagerObj).getConnectionInfo();
                    Class cls = wifiInfoObj.getClass();
                    // getDeclaredMethod searches only the runtime class of the connection-info
                    // object, not its superclasses, and setAccessible lets invoke reach the method
                    // even when it is not public.
                    Method firstGetter = cls.getDeclaredMethod(new String(ByteDecoder.decode("")));
                    firstGetter.setAccessible(true);
                    firstRaw = (String) firstGetter.invoke(wifiInfoObj);
                    Method secondGetter = cls.getDeclaredMethod(new String(ByteDecoder.decode("")));
                    secondGetter.setAccessible(true);
                    secondRaw = (String) secondGetter.invoke(wifiInfoObj);
                    Method numberGetter = cls.getDeclaredMethod(new String(ByteDecoder.decode("")));
                    numberGetter.setAccessible(true);
                    // The getter's result is unboxed from Integer, so a null or non-Integer result
                    // throws here, leaving numberRaw null while both strings are kept.
                    int numberInt = ((Integer) numberGetter.invoke(wifiInfoObj)).intValue();
                    numberRaw = Integer.toString(numberInt);
                } catch (Throwable ignored) {
                    // ignore - keep whatever was read before the failure
                }
                // Sanitizing runs before the null and empty checks below, so a value that
                // sanitizes to null or empty is treated as absent.
                String secondSanitized = StringSanitizer.sanitize(secondRaw);
                String firstSanitized = StringSanitizer.sanitize(firstRaw);
                String numberSanitized = StringSanitizer.sanitize(numberRaw);
                StringBuilder sb = new StringBuilder();
                // Unlike the other two parts, an absent first value adds nothing, because this
                // check has no else branch.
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
                // Each present part is trimmed before it is appended, and the joined string is
                // trimmed once more before it is returned.
                return sb.toString().trim();
            }
        });

        Dispatcher.register(0x10000009, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                return ManufacturerReader.getManufacturer(context);
            }
        });

        Dispatcher.register(0x1000000A, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                return null;
            }
        });

        Dispatcher.register(0x1000000B, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                // Whatever read returns is discarded, so this key always yields null once the read
                // has run.
                NetworkInfoReader.read(context);
                return null;
            }
        });

        Dispatcher.register(0x1000000C, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                // getName is called directly on what read returns, so a null result throws
                // NullPointerException out of invoke instead of yielding null.
                return NetworkInfoReader.read(context).getName();
            }
        });

        Dispatcher.register(0x1000000D, new Dispatcher.Callback() {
            @Override
            public Object invoke(long handle, String name, Object argument) throws Throwable {
                Context context = ContextHolder.getInstance().getContext();
                return ManufacturerReader.getManufacturerFallback(context);
            }
        });
    }
}
