// Stand-in for Umeng push's ITagManager: the tag manager type, its callbacks and its Result.
package com.umeng.message.common.inter;

import java.util.List;

/**
 * Adds, deletes and lists the device's push tags, answering through callbacks.
 */
public interface ITagManager {
    void addTags(ResultCallback callback, String... tags);

    void deleteTags(ResultCallback callback, String... tags);

    void getTags(ListCallback callback);

    /** The answer to an add or a delete: whether it worked, and the tags held afterwards. */
    class Result {
        public final boolean success;
        public final List<String> tags;

        public Result(boolean success, List<String> tags) {
            this.success = success;
            this.tags = tags;
        }
    }

    interface ResultCallback {
        void onMessage(boolean isSuccess, Result result);
    }

    interface ListCallback {
        void onMessage(boolean isSuccess, List<String> result);
    }
}
