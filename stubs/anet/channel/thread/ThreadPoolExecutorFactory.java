// Stand-in for the anet network library's anet.channel.thread.ThreadPoolExecutorFactory: a small
// pool of daemon threads that runs queued tasks by priority (lower number first, then in order).
package anet.channel.thread;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadPoolExecutorFactory {
    public static final class Priority {
        public static final int HIGH = 0;

        private Priority() {
        }
    }

    private static final AtomicLong SEQ = new AtomicLong();
    private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "anet-priority");
                t.setDaemon(true);
                return t;
            });

    static {
        POOL.allowCoreThreadTimeOut(true);
    }

    private ThreadPoolExecutorFactory() {
    }

    /** Queues task at the given priority; the returned Future cancels it. */
    public static Future<?> submitPriorityTask(Runnable task, int priority) {
        Job job = new Job(task, priority);
        POOL.execute(job);
        return job;
    }

    private static final class Job extends FutureTask<Object> implements Comparable<Job> {
        private final int priority;
        private final long seq = SEQ.getAndIncrement();

        Job(Runnable task, int priority) {
            super(task, null);
            this.priority = priority;
        }

        @Override
        public int compareTo(Job other) {
            return priority != other.priority ? Integer.compare(priority, other.priority)
                    : Long.compare(seq, other.seq);
        }
    }
}
