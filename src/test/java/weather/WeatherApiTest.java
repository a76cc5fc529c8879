/*
 * Robolectric tests of WeatherApi against a local WeatherServer that is started on port 18080
 * before each test and stopped after it. Each call hands WeatherApi the shared ok and err
 * consumers, which fill the two AtomicReferences. await then runs the main looper until one of
 * them is set, so results delivered on the main thread are seen. One test turns a fixed GPS fix
 * into a county and province and checks the city code WeatherUtil maps them to; the other checks
 * that an unknown code and a stopped server both reach err.
 */
package weather;

import android.location.Location;
import android.os.Looper;

import com.obmerel.weather.bean.TDTBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.functions.Consumer;
import server.WeatherServer;
import weatherutil.WeatherUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherApiTest {
    private WeatherServer server;
    /**
     * Shared by every call in a test; await clears answer itself, and the test clears error with
     * getAndSet.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();
    private final AtomicReference<Throwable> error = new AtomicReference<>();
    private final Consumer<Object> ok = answer::set;
    private final Consumer<Throwable> err = error::set;

    @Before
    public void startServer() {
        server = WeatherServer.start(18080);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until an answer or an error arrived there. */
    @SuppressWarnings("unchecked")
    private <T> T await() throws InterruptedException {
        // After ten seconds the loop gives up and returns whatever is there (usually null), so the
        // test's own asserts decide the outcome.
        long end = System.currentTimeMillis() + 10_000;
        while (answer.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // getAndSet(null) empties answer so a second await in the same test cannot see the first
        // result; error is left for the caller to read.
        return (T) answer.getAndSet(null);
    }

    @Test
    public void getAddressByLocationGivesCountyAndProvince() throws Exception {
        Location location = new Location("gps");
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        WeatherApi.getAddressByLocation(location, ok, err);
        TDTBean rsp = await();
        TDTBean.ResultBean.AddressComponentBean address = rsp.getResult().getAddressComponent();
        assertEquals("101010100", WeatherUtil.getCityCodeByArea(RuntimeEnvironment.getApplication(), address.getCounty(), address.getProvince()));
    }

    @Test
    public void unknownCodeAndStoppedServerReachTheErrorCallback() throws Exception {
        WeatherApi.fetchWeather("999999999", ok, err);
        // Only err was called, so await returns null; clearing error next keeps the stopped-server
        // check below from passing on this stale error.
        assertNull(await());
        assertNotNull(error.getAndSet(null));

        server.stop();
        WeatherApi.fetchWeather("101010100", ok, err);
        assertNull(await());
        assertNotNull(error.get());
    }
}
