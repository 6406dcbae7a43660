/*
 * Stand-in for the Umeng analytics SDK (not served; an analytics service is not rebuilt).
 * It records the events the app reports, in memory.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String value) {
        events.add(eventId + "=" + value);
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onKillProcess(Context context) {
        events.add("kill_process");
    }
}
