/*
 * Runnable that, when run, hands its RequestTask to the shared executor at high priority.
 */
package net.dorronex.delegate;

import anet.channel.thread.ThreadPoolExecutorFactory;

public class SubmitTask implements Runnable {
    public final RequestTask task;
    public SubmitTask(RequestTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        ThreadPoolExecutorFactory.submitPriorityTask(task, ThreadPoolExecutorFactory.Priority.HIGH);
    }
}
