/*
 * Keeps only key and channel for start's log; debug, start-type and auto-trace settings do
 * nothing.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Baidu's statistics SDK: it keeps its settings and logs each event; nothing is sent.
 */
public final class StatService {
    private static final String TAG = "StatService";
    private static String appKey;
    private static String channel;

    private StatService() {
    }

    public static void setDebugOn(boolean on) {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setStartType(boolean auto) {
    }

    public static void autoTrace(Context context) {
    }

    public static void setAppChannel(Context context, String name, boolean save) {
        channel = name;
    }

    public static void start(Context context) {
        Log.d(TAG, "start " + appKey + " " + channel);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }
}
