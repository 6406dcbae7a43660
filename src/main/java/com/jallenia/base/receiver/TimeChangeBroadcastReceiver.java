/*
 * Forwards the system's date-change and minute-tick broadcasts to the shared TimeChangeHandler
 * singleton. A null intent, a null action or any other action is ignored.
 */
package com.jallenia.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TimeChangeHandler;

public final class TimeChangeBroadcastReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();

        if (action != null) {
            // The hash comparison only picks a branch. Each branch still confirms the action with
            // equals, so an action whose hash collides cannot reach the wrong handler.
            int hashCode = action.hashCode();
            if (hashCode != -1513032534) {
                if (hashCode == 1041332296 && action.equals("android.intent.action.DATE_CHANGED")) {
                    TimeChangeHandler.INSTANCE.onDateChanged();
                }
            } else if (action.equals("android.intent.action.TIME_TICK")) {
                TimeChangeHandler.INSTANCE.onTimeTick();
            }
        }

    }
}
