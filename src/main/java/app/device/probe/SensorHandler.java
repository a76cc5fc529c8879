/*
 * Answers a probe key with the names of the sensors that SensorManager reports, read through the
 * context held by ContextHolder; the call arguments play no part.
 */
package app.device.probe;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Probe handler: answers the names of the device's sensors (a List<String>).
 */
public final class SensorHandler extends Dispatcher.Callback {
    @Override
    public Object invoke(long handle, String name, Object argument) {
        SensorManager sm = (SensorManager) ContextHolder.getInstance().getContext()
                .getSystemService(Context.SENSOR_SERVICE);
        List<String> names = new ArrayList<>();
        // TYPE_ALL asks for every sensor kind; if the device reports none, the answer is an empty
        // list, not null.
        for (Sensor sensor : sm.getSensorList(Sensor.TYPE_ALL)) {
            names.add(sensor.getName());
        }
        return names;
    }
}
