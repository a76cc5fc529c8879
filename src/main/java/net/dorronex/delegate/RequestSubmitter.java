package net.dorronex.delegate;

import java.util.concurrent.Future;

import aidl.Response;
import anet.channel.thread.ThreadPoolExecutorFactory;
import entity.CallbackWrapper;
import entity.RequestConfig;
import setup.Setup;

/**
 * Queues one request on the anet pool, at HIGH priority when a Call waits on it, else at its own;
 * the returned Future is the request's task and cancels it.
 */
public class RequestSubmitter {
    private final RequestConfig config;
    private final CallbackWrapper callback;

    public RequestSubmitter(RequestConfig config, CallbackWrapper callback) {
        this.config = config;
        this.callback = callback;
    }

    public Future<Response> submit() {
        RequestTask task = new RequestTask(new CancellableRequest(config, Setup.stub()), callback);
        if (config.isSync) {
            new SubmitTask(task).run();
        } else {
            ThreadPoolExecutorFactory.submitPriorityTask(task, config.priority);
        }
        return task;
    }
}
