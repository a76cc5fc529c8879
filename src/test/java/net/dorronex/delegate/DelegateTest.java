/*
 * Each test starts the local server on port 18080 and builds a fresh delegate on the Robolectric
 * application, then sends requests that set only a url. Answers to the local page are checked for
 * status, headers and body. Answers from a refused port are checked for the error status -103 and
 * a message naming the refusal, across the synchronous call, the callback form and the form
 * without a callback.
 */
package net.dorronex.delegate;

import android.os.RemoteException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import aidl.Request;
import aidl.Response;
import server.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Tests UnifiedNetworkDelegate end to end: syncSend and the callback form of asyncSend reach the
 * weather server stand-in and return its answer; a refused connection gives an error status.
 */
@RunWith(RobolectricTestRunner.class)
public class DelegateTest {
    private static final String PAGE = "http://127.0.0.1:18080/privacy.html";
    /**
     * Port 9 on the loopback address, where no server is listening, so each connection there is
     * refused.
     */
    private static final String REFUSED = "http://127.0.0.1:9/";

    private WeatherServer server;
    private UnifiedNetworkDelegate delegate;

    @Before
    public void setUp() {
        server = WeatherServer.start(18080);
        // The empty braces make an anonymous subclass, so the delegate is created with no methods
        // overridden.
        delegate = new UnifiedNetworkDelegate(RuntimeEnvironment.getApplication()) { };
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Request get(String url) {
        Request request = new Request();
        request.url = url;
        return request;
    }

    private static void assertPrivacyPage(int code, Map<String, List<String>> headers, byte[] body) {
        assertEquals(200, code);
        // Header names are matched ignoring case and only the first value is used; if the header
        // is missing, orElseThrow fails the test with NoSuchElementException.
        String type = headers.entrySet().stream().filter(e -> e.getKey().equalsIgnoreCase("Content-Type"))
                .findFirst().orElseThrow().getValue().get(0);
        assertTrue(type, type.startsWith("text/html"));
        String page = new String(body, StandardCharsets.UTF_8);
        assertTrue(page, page.startsWith("<!DOCTYPE html>") && page.contains("<title>隐私政策</title>"));
    }

    @Test
    public void syncSendReturnsTheServersPage() throws Exception {
        Response response = delegate.syncSend(get(PAGE));
        assertPrivacyPage(response.getStatusCode(), response.getHeaders(), response.getBody());
        assertTrue(response.getRequestId().startsWith("req"));
    }

    @Test
    public void asyncSendWithCallbackDeliversTheAnswer() throws Exception {
        CompletableFuture<Response> answer = new CompletableFuture<>();
        delegate.asyncSend(get(PAGE), answer::complete);
        // The callback completes the future; if the callback never comes, get throws
        // TimeoutException after 20 seconds.
        Response response = answer.get(20, TimeUnit.SECONDS);
        assertPrivacyPage(response.getStatusCode(), response.getHeaders(), response.getBody());
    }

    @Test
    public void refusedConnectionGivesErrorStatus() throws Exception {
        Response sync = delegate.syncSend(get(REFUSED));
        assertEquals(-103, sync.getStatusCode());
        assertNull(sync.getBody());
        assertTrue(sync.getDesc(), sync.getDesc().contains("refused"));

        CompletableFuture<Response> answer = new CompletableFuture<>();
        delegate.asyncSend(get(REFUSED), answer::complete);
        assertEquals(-103, answer.get(20, TimeUnit.SECONDS).getStatusCode());

        try {
            // Without a callback, asyncSend returns an object whose getCode throws RemoteException
            // for a refused call, so reaching fail means a code came back instead.
            delegate.asyncSend(get(REFUSED)).getCode();
            fail("a refused call has no status code");
        } catch (RemoteException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("refused"));
        }
    }
}
