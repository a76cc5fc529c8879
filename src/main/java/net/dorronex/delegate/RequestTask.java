/*
 * Wraps a single HTTP exchange in a FutureTask: the callable (exchange) opens a connection through
 * the request's stub, writes any body and reads status, headers and body; done() then turns the
 * outcome into a Response and hands it to the CallbackWrapper, whether the task succeeded, threw
 * or was cancelled. cancel() and exchange share the request's cancelled flag and canceler, so a
 * cancel from another thread can stop a connection in flight.
 */
package net.dorronex.delegate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import aidl.Response;
import anet.channel.bytes.ByteArray;
import anet.channel.bytes.a_2;
import entity.CallbackWrapper;

/**
 * Runs one request over HTTP and hands its Response (status, headers, body) to the CallbackWrapper;
 * a failure gives status -103 and a cancel -204, each with its message in desc. Cancelling also
 * closes the open connection.
 */
public class RequestTask extends FutureTask<Response> {
    public static final int FAILED = -103;
    public static final int CANCELLED = -204;

    private final CancellableRequest request;
    private final CallbackWrapper callback;

    public RequestTask(CancellableRequest request, CallbackWrapper callback) {
        super(() -> exchange(request));
        this.request = request;
        this.callback = callback;
    }

    /**
     * Sets the flag before cancelling the task so that an exchange still about to open its
     * connection sees it and stops, then closes any connection that is already open.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        request.cancelled.set(true);
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        request.cancelCall();
        return cancelled;
    }

    /** Runs once the task ends in any way: delivers its Response. */
    @Override
    protected void done() {
        Response response;
        if (isCancelled()) {
            response = failure(CANCELLED, "cancelled");
        } else {
            try {
                // Does not block: done runs only after the task has finished.
                response = get();
            } catch (ExecutionException | InterruptedException e) {
                // An exception thrown by exchange arrives wrapped in ExecutionException; its
                // cause's message, or the cause's toString if it has none, becomes desc.
                Throwable cause = e instanceof ExecutionException ? e.getCause() : e;
                response = failure(FAILED, cause.getMessage() != null ? cause.getMessage() : cause.toString());
            }
        }
        callback.deliver(response);
    }

    private static Response failure(int code, String desc) {
        Response response = new Response();
        response.setStatusCode(code);
        response.setDesc(desc);
        return response;
    }

    private static Response exchange(CancellableRequest request) throws IOException {
        HttpURLConnection connection = request.stub.open(request.task);
        // Published before the cancelled check: a cancel that came earlier is caught by the check,
        // and one that comes later can disconnect through the canceler.
        request.canceler = connection::disconnect;
        try {
            if (request.cancelled.get()) {
                throw new InterruptedIOException("cancelled");
            }
            if (request.task.body != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.task.body);
                }
            }
            int code = connection.getResponseCode();
            Map<String, List<String>> headers = new LinkedHashMap<>();
            connection.getHeaderFields().forEach((name, values) -> {
                if (name != null) {   // the null key holds the status line
                    headers.put(name, values);
                }
            });
            // Statuses 400 and up carry their body on the error stream, which may be null; the
            // Response body is then null.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            Response response = new Response();
            response.setStatusCode(code);
            response.setHeaders(headers);
            response.setBody(in == null ? null : readAll(in));
            return response;
        } finally {
            // Cleared so a late cancel does not reach a connection that is already being closed.
            request.canceler = null;
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // The buffer is recycled in finally, also when reading fails.
        ByteArray buffer = a_2.a_3.a.a(2048);
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] bytes = buffer.getBuffer();
            int count;
            while ((count = input.read(bytes)) != -1) {
                out.write(bytes, 0, count);
            }
            return out.toByteArray();
        } finally {
            buffer.recycle();
        }
    }
}
