// Stand-in for the anet network library's byte-array pool, under the hidden name its callers use:
// a_2 is the pool, a_3 holds the one pool in its static field a, and a(int) hands out a ByteArray.
package anet.channel.bytes;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class a_2 {
    public static final class a_3 {
        public static final a_2 a = new a_2();

        private a_3() {
        }
    }

    private static final int MAX_KEPT = 16;
    private final ArrayDeque<ByteArray> free = new ArrayDeque<>();

    private a_2() {
    }

    /** A buffer of at least size bytes: a recycled one if it is big enough, else a new one. */
    public synchronized ByteArray a(int size) {
        for (Iterator<ByteArray> it = free.iterator(); it.hasNext(); ) {
            ByteArray array = it.next();
            if (array.getBuffer().length >= size) {
                it.remove();
                return array;
            }
        }
        return new ByteArray(new byte[size]);
    }

    synchronized void offer(ByteArray array) {
        if (free.size() < MAX_KEPT && !free.contains(array)) {
            free.push(array);
        }
    }
}
