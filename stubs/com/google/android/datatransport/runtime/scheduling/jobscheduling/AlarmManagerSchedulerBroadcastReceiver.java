// Plain stand-in for Google datatransport's AlarmManagerSchedulerBroadcastReceiver (not served); read by dead code only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
