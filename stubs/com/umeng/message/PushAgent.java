// Stand-in for Umeng push's PushAgent: tags kept in memory, nothing sent.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One per process, whose tag manager keeps the tags in memory and answers each call at once
 * with success and the current tags.
 */
public final class PushAgent {
    private static PushAgent instance;

    private final MemoryTagManager tagManager = new MemoryTagManager();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public ITagManager getTagManager() {
        return tagManager;
    }

    private static final class MemoryTagManager implements ITagManager {
        private final Set<String> tags = new LinkedHashSet<>();

        @Override
        public void addTags(ResultCallback callback, String... added) {
            List<String> now;
            synchronized (tags) {
                tags.addAll(Arrays.asList(added));
                now = new ArrayList<>(tags);
            }
            // The callback runs on the caller's thread before the method returns and always
            // reports success, while the real SDK answers later, after its server replies, and can
            // fail.
            callback.onMessage(true, new Result(true, now));
        }

        @Override
        public void deleteTags(ResultCallback callback, String... deleted) {
            List<String> now;
            synchronized (tags) {
                tags.removeAll(Arrays.asList(deleted));
                now = new ArrayList<>(tags);
            }
            callback.onMessage(true, new Result(true, now));
        }

        @Override
        public void getTags(ListCallback callback) {
            List<String> now;
            synchronized (tags) {
                now = new ArrayList<>(tags);
            }
            callback.onMessage(true, now);
        }
    }
}
